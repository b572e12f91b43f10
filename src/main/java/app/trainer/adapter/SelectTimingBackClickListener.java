/*
 * Click listener that forwards any tap to the held timing activity's onBackPressed, so the clicked
 * view has the same effect as the system back action.
 */
package app.trainer.adapter;

import android.view.View;

import com.garnero.app.trainersection.SelectTimingActivity;

public final class SelectTimingBackClickListener implements View.OnClickListener {

    public final SelectTimingActivity activity;

    public SelectTimingBackClickListener(SelectTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
