/*
 * Retrofit callback for the goals request made by GoalsActivity. A successful response replaces
 * the activity's goal and level lists and publishes them to AppUtils. It then recounts the goals
 * already selected and installs fresh adapters on both lists. A failure opens the no-internet
 * screen. The loading indicator is hidden on every path, including unsuccessful responses.
 */
package app.goals;

import android.view.View;
import com.garnero.app.goals.GoalsActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.GoalsData;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GoalsDataCallback implements Callback<GoalsData> {
    public final GoalsActivity activity;

    public GoalsDataCallback(GoalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GoalsData> call, Response<GoalsData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppUtils.INSTANCE.showLoading(this.activity, false);
        if (response.isSuccessful()) {
            // All three lists are cleared first so that repeated loads do not stack old entries;
            // allGoalsData then holds only this body, which get(0) below returns.
            this.activity.allGoalsData.clear();
            this.activity.levelItems.clear();
            this.activity.goalItems.clear();
            GoalsData body = response.body();
            // A successful response with no body throws here, before any list is filled.
            Intrinsics.checkNotNull(body);
            this.activity.allGoalsData.add(body);
            this.activity.levelItems.addAll(this.activity.allGoalsData.get(0).getLevel());
            this.activity.goalItems.addAll(this.activity.allGoalsData.get(0).getGoal());
            ArrayList<GoalsData.Goal> goalItems = this.activity.goalItems;
            Intrinsics.checkNotNullParameter(goalItems, "<set-?>");
            // AppUtils.goals becomes the very list the adapter shows, so click toggles change the
            // adapter's data directly.
            AppUtils.goals = goalItems;
            // The count restarts from zero: goals flagged TRUE, FALSE and null give a count of 1.
            AppUtils.selectedGoalCount = 0;
            for (GoalsData.Goal goal : goalItems) {
                if (Intrinsics.areEqual(goal.getBoolean(), Boolean.TRUE)) {
                    AppUtils.selectedGoalCount++;
                }
            }
            ArrayList<GoalsData.Level> levelItems = this.activity.levelItems;
            Intrinsics.checkNotNullParameter(levelItems, "<set-?>");
            AppUtils.goalLevels = levelItems;
            ((RecyclerView) this.activity.findViewById(R.id.goals1)).setAdapter(new GoalsAdapter(this.activity, this.activity.goalItems));
            ((RecyclerView) this.activity.findViewById(R.id.goals2)).setAdapter(new LevelAdapter(this.activity, this.activity.levelItems));
            // Only the first load reveals goals1 and enters goal selection; later loads swap the
            // adapters but leave the visible step alone.
            if (!this.activity.inGoalSelection) {
                this.activity.findViewById(R.id.goals1).setVisibility(View.VISIBLE);
                this.activity.inGoalSelection = true;
            }
        }
    }

    @Override
    public void onFailure(Call<GoalsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.openNoInternet(this.activity);
        AppUtils.INSTANCE.showLoading(this.activity, false);
    }
}
