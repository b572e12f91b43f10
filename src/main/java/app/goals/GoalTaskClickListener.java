package app.goals;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.GoalsData;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the clicked goal in the shared AppUtils.goals list and keeps AppUtils.selectedGoalCount
 * as a running count of selections.
 */
public final class GoalTaskClickListener implements android.view.View.OnClickListener {
    public final GoalsData.Goal task;
    public final GoalsAdapter.GoalViewHolder holder;

    public GoalTaskClickListener(GoalsData.Goal goal, GoalsAdapter.GoalViewHolder goalViewHolder) {
        this.task = goal;
        this.holder = goalViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GoalsData.Goal task = this.task;
        GoalsAdapter.GoalViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(task, "$task");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // Matches by id rather than by reference, so a copy of the goal in another list still
        // finds its entry.
        for (GoalsData.Goal goal : AppUtils.goals) {
            if (Intrinsics.areEqual(task.getId(), goal.getId())) {
                Boolean selected = goal.getBoolean();
                Boolean notSelected = Boolean.FALSE;
                // Only an explicit FALSE counts as unselected; TRUE or null both fall through and
                // deselect, decrementing selectedGoalCount.
                if (Intrinsics.areEqual(selected, notSelected)) {
                    goal.setBoolean(Boolean.TRUE);
                    AppUtils.selectedGoalCount++;
                    holder.container.setBackgroundResource(R.drawable.goalsselectedbg);
                    MaterialTextView name = holder.name;
                    name.setTypeface(name.getTypeface(), 1);
                    // continue keeps scanning, so duplicate ids each toggle and each move
                    // selectedGoalCount.
                    continue;
                }
                AppUtils.selectedGoalCount--;
                goal.setBoolean(notSelected);
                holder.container.setBackgroundResource(R.drawable.goalselectionbg);
                TextView name = holder.name;
                name.setTypeface(Typeface.create(name.getTypeface(), 0));
            }
        }
    }
}
