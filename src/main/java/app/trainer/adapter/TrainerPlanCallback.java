/*
 * Receives the trainer plan list from a Retrofit call and hides the activity's loading indicator
 * in every outcome. A failed call also opens the no-internet screen. A validated reply replaces
 * the contents of the shared AppUtils.trainerPlans list with the reply body.
 */
package app.trainer.adapter;

import common.helpers.ResponseUtils;
import app.util.AppUtils;
import com.garnero.app.model.TrainerPlanDataClass;
import com.garnero.app.trainersection.TrainerDetailsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TrainerPlanCallback implements Callback<ArrayList<TrainerPlanDataClass>> {

    public final TrainerDetailsActivity activity;

    public TrainerPlanCallback(TrainerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ArrayList<TrainerPlanDataClass>> call, Throwable t) {
        AppUtils instance = AppUtils.INSTANCE;
        instance.showLoading(activity, false);
        instance.openNoInternet(activity);

    }

    @Override
    public void onResponse(Call<ArrayList<TrainerPlanDataClass>> call, Response<ArrayList<TrainerPlanDataClass>> response) {
        if (ResponseUtils.validate(call, "call", response, "response")){
            AppUtils.INSTANCE.showLoading(activity, false);
            ArrayList<TrainerPlanDataClass> list = AppUtils.trainerPlans;
            // The shared list is emptied in place and refilled, so anything holding a reference to
            // it sees the new plans. A null body throws at checkNotNull after the clear, leaving
            // the list empty.
            list.clear();

            ArrayList<TrainerPlanDataClass> body = response.body();
            Intrinsics.checkNotNull(body);
            list.addAll(body);
        } else {
            AppUtils.INSTANCE.showLoading(activity, false);
        }
    }
}
