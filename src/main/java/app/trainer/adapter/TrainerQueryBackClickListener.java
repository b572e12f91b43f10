/*
 * View click listener holding the SelectTrainerQueryActivity it was made for; onClick has an empty
 * body, so the view it is set on triggers no back action.
 */
package app.trainer.adapter;

import android.view.View;

import com.garnero.app.trainersection.SelectTrainerQueryActivity;

public final class TrainerQueryBackClickListener implements View.OnClickListener {
    public final SelectTrainerQueryActivity activity;

    public TrainerQueryBackClickListener(SelectTrainerQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored.
    }
}
