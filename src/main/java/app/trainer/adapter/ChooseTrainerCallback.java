/*
 * Rebuilds the shared trainer lists from a choose-trainer response and shows them on
 * ChooseTrainerActivity. AppUtils.chooseTrainers receives the whole body, and
 * AppUtils.trainerCategories receives the categories of each entry whose type is set. The
 * RecyclerView then gets a ChooseTrainerAdapter2 over chooseTrainers. A failed call opens the
 * no-internet screen.
 */
package app.trainer.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.model.ChooseTrainerDataClass;
import com.garnero.app.trainersection.ChooseTrainerActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helpers.ResponseUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ChooseTrainerCallback implements Callback<ArrayList<ChooseTrainerDataClass>> {

    public final ChooseTrainerActivity activity;

    public ChooseTrainerCallback(ChooseTrainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<ChooseTrainerDataClass>> call, Response<ArrayList<ChooseTrainerDataClass>> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils instance = AppUtils.INSTANCE;
            // Both lists are cleared first, so a repeated response replaces their contents instead
            // of appending. A null body throws at requireNonNull after the clearing.
            AppUtils.chooseTrainers.clear();
            AppUtils.trainerCategories.clear();
            AppUtils.chooseTrainers.addAll(Objects.requireNonNull(response.body()));
            for (ChooseTrainerDataClass ctdc: AppUtils.chooseTrainers){
                // Entries with an empty type add no categories: types "a" with three categories
                // and "" with two leave three in trainerCategories. A null type or category list
                // throws.
                if (Objects.requireNonNull(ctdc.getType()).length() > 0){
                    AppUtils.trainerCategories.addAll(Objects.requireNonNull(ctdc.getCategoryData()));
                }
            }
            // Sets chooseTrainerLoadedFlag to "ChooseTrainer" before the list is shown.
            AppUtils.chooseTrainerLoadedFlag = "ChooseTrainer";
            ((RecyclerView)activity.findViewById(com.garnero.app.R.id.chooseTrainerRecyclerView)).setAdapter(new ChooseTrainerAdapter2(activity,AppUtils.chooseTrainers));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<ChooseTrainerDataClass>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.openNoInternet(activity);
    }

}
