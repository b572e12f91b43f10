/*
 * Adapter for the intensity-level list. Selection lives outside the adapter, in
 * AppUtils.selectedLevelPosition. Each bind compares that value with the row's position. Each
 * row's GoalLevelClickListener rewrites it and calls notifyDataSetChanged, so every row is rebound
 * and at most one matches. For example, with "1" stored, tapping row 3 stores "3"; row 1 then
 * rebinds to the plain style and row 3 to the bold one.
 */
package app.goals;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.GoalsData;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Shows intensity levels with single selection; the selected row is the one whose position equals
 * AppUtils.selectedLevelPosition.
 */
public final class LevelAdapter extends RecyclerView.Adapter {
    /**
     * The same list object that GoalsDataCallback stores in AppUtils.goalLevels; the click
     * listener reads ids and names from it by position.
     */
    public ArrayList<GoalsData.Level> levels;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goals_level_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new LevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LevelViewHolder holder = (LevelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.levels.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        GoalsData.Level task = (GoalsData.Level) obj;
        Intrinsics.checkNotNullParameter(task, "task");
        holder.name.setText(task.getName());
        // Compares against the holder position as a string, matching how GoalLevelClickListener
        // stores selectedLevelPosition; both branches reset styling so recycled rows stay correct.
        if (Intrinsics.areEqual(AppUtils.selectedLevelPosition, String.valueOf(holder.getAdapterPosition()))) {
            holder.container.setBackgroundResource(R.drawable.goalsselectedbg);
            MaterialTextView name = holder.name;
            // Style 1 is Typeface.BOLD.
            name.setTypeface(name.getTypeface(), 1);
        } else {
            holder.container.setBackgroundResource(R.drawable.goalselectionbg);
            TextView name = holder.name;
            name.setTypeface(Typeface.create(name.getTypeface(), 0));
        }
        // The listener is given the holder rather than a position, so it reads the row's adapter
        // position at the moment of the click.
        holder.container.setOnClickListener(new GoalLevelClickListener(holder, this));
    }

    @Override
    public int getItemCount() {
        return this.levels.size();
    }

    public LevelAdapter(Context context, ArrayList<GoalsData.Level> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        // Kept by reference, so later changes to the list show up on the next rebind.
        this.levels = list;
    }

    /**
     * Caches the name text and the clickable constraint container, which carries the selection
     * background.
     */
    public static final class LevelViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView name;
        public final ConstraintLayout container;

        public LevelViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.name = (MaterialTextView) itemView.findViewById(R.id.name);
            this.container = (ConstraintLayout) itemView.findViewById(R.id.constraint);
        }
    }
}
