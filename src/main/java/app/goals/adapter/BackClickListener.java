/*
 * Click listener that calls onBackPressed on the bound time selection activity, so a click on its
 * view acts like the system back action.
 */
package app.goals.adapter;

import android.view.View;

import com.garnero.app.bottomnavigation.ui.mysarva.LiveScheduleTimeSelectionActivity;

public final class BackClickListener implements View.OnClickListener {
    public final LiveScheduleTimeSelectionActivity activity;

    public BackClickListener(LiveScheduleTimeSelectionActivity liveScheduleTimeSelectionActivity) {
        this.activity = liveScheduleTimeSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
