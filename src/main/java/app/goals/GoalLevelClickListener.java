/*
 * Click handler for one level row. On click it reads the row's current adapter position and writes
 * the level selection into the static AppUtils fields, which LevelAdapter reads on its next bind
 * to pick the highlighted row.
 */
package app.goals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selecting a level stores its adapter position as the selected level position and its id and
 * name, then redraws every row.
 */
public final class GoalLevelClickListener implements android.view.View.OnClickListener {
    public final LevelAdapter adapter;
    public final LevelAdapter.LevelViewHolder holder;

    public GoalLevelClickListener(LevelAdapter.LevelViewHolder levelViewHolder, LevelAdapter adapter) {
        this.holder = levelViewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        LevelAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        AppUtils instance = AppUtils.INSTANCE;
        // The position is read when the click happens, not captured at bind, so it follows rows
        // that have moved; a tap on the third row stores "2".
        AppUtils.selectedLevelPosition = String.valueOf(holder.getAdapterPosition());
        AppUtils.levelId = String.valueOf(adapter.levels.get(holder.getAdapterPosition()).getId());
        String levelName = String.valueOf(adapter.levels.get(holder.getAdapterPosition()).getName());
        Intrinsics.checkNotNullParameter(levelName, "<set-?>");
        AppUtils.levelName = levelName;
        adapter.notifyDataSetChanged();
    }
}
