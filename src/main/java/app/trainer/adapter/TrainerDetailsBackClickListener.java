package app.trainer.adapter;

import android.view.View;

import com.garnero.app.trainersection.TrainerDetailsActivity;

/**
 * Forwards the back button to the activity's back handling, matching the system back key.
 */
public final class TrainerDetailsBackClickListener implements View.OnClickListener {
    public final TrainerDetailsActivity activity;

    public TrainerDetailsBackClickListener(TrainerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
