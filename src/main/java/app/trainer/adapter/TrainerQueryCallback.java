/*
 * Retrofit callback that loads the trainer query list for SelectTrainerQueryActivity. A validated
 * response replaces the contents of the shared AppUtils.trainerQueries list, sets a new
 * TrainerQueryAdapter over that same list on queryRecyclerView, then turns each null or empty
 * answer into "". A failed request only has its arguments null-checked.
 */
package app.trainer.adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerQueryData;
import com.garnero.app.trainersection.SelectTrainerQueryActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class TrainerQueryCallback implements Callback<ArrayList<TrainerQueryData>> {
    public final SelectTrainerQueryActivity activity;

    public TrainerQueryCallback(SelectTrainerQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<TrainerQueryData>> call, Response<ArrayList<TrainerQueryData>> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            ArrayList<TrainerQueryData> data = AppUtils.trainerQueries;
            // The list is cleared in place rather than replaced, so the adapter and
            // AnswerTextWatcher, which scans AppUtils.trainerQueries, work on the same objects. A
            // null body throws at checkNotNull after the clear and leaves the list empty.
            data.clear();
            ArrayList<TrainerQueryData> trainer = response.body();
            Intrinsics.checkNotNull(trainer);
            data.addAll(trainer);
            ((RecyclerView)activity.findViewById(R.id.queryRecyclerView)).setAdapter(new TrainerQueryAdapter(activity,data));
            // Example: a null answer becomes "" and "ok" is kept; " " is kept as well, since
            // isEmpty does not trim.
            for (TrainerQueryData trainerQueryData : data){
                if (TextUtils.isEmpty(trainerQueryData.getAns()))
                    trainerQueryData.setAns("");
            }
        }
    }

    @Override
    public void onFailure(Call<ArrayList<TrainerQueryData>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
