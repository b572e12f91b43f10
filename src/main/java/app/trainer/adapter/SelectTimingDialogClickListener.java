/*
 * Dialog button handler that abandons timing selection: it empties the shared
 * AppUtils.trainerTimings list, sets AppUtils.bookingDate to an empty string and finishes
 * SelectTimingActivity.
 */
package app.trainer.adapter;

import android.content.DialogInterface;

import com.garnero.app.trainersection.SelectTimingActivity;

import app.util.AppUtils;

public final class SelectTimingDialogClickListener implements DialogInterface.OnClickListener {
    public final SelectTimingActivity activity;

    public SelectTimingDialogClickListener(SelectTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.trainerTimings.clear();
        AppUtils.bookingDate = "";
        activity.finish();
    }
}
