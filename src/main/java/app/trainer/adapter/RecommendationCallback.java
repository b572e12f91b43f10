/*
 * Keeps a recommendations response in the shared AppUtils.recommendations list and, if that list
 * is not empty, opens RecommendationActivity from ChooseTrainerActivity. A failed call hides the
 * loader and opens the no-internet screen.
 */
package app.trainer.adapter;

import android.content.Intent;

import com.garnero.app.model.RecommendationDataClass;
import com.garnero.app.trainersection.ChooseTrainerActivity;
import com.garnero.app.trainersection.RecommendationActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helpers.ResponseUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class RecommendationCallback implements Callback<ArrayList<RecommendationDataClass>> {

    public final ChooseTrainerActivity activity;

    public RecommendationCallback(ChooseTrainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<RecommendationDataClass>> call, Response<ArrayList<RecommendationDataClass>> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils.INSTANCE.showLoading(activity,false);
            // Cleared first so only this response's items stay in the list; a null body throws
            // after the clear.
            AppUtils.recommendations.clear();
            AppUtils.recommendations.addAll(Objects.requireNonNull(response.body()));
            // An empty response keeps the user on the current screen with the loader hidden.
            // Otherwise the list stays filled in AppUtils after the new screen starts.
            if (!AppUtils.recommendations.isEmpty()){

                Intent intent = new Intent(activity, RecommendationActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onFailure(Call<ArrayList<RecommendationDataClass>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.showLoading(activity,false);
        AppUtils.INSTANCE.openNoInternet(activity);
    }

}
