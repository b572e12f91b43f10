/*
 * Debounced OK handler for the result bottom sheet built in TrainerQueryResultCallback. It closes
 * the sheet, resets the shared booking state (AppUtils.trainerTimings, bookingDate and userImage),
 * finishes the query activity and opens BottomNavigationActivity with that activity as the
 * context.
 */
package app.trainer.adapter;

import android.content.Intent;
import android.view.View;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.trainersection.SelectTrainerQueryActivity;

import app.util.AppUtils;
import app.util.DebouncedClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogOkClickListener extends DebouncedClickListener {
    public final BottomSheetDialog dialog;
    public final SelectTrainerQueryActivity activity;

    public DialogOkClickListener(BottomSheetDialog dialog, SelectTrainerQueryActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Dismissing first keeps the sheet's window from outliving the activity that is finished
        // just after.
        dialog.dismiss();
        AppUtils.trainerTimings.clear();
        AppUtils.bookingDate = "";
        activity.finish();
        AppUtils.userImage = "";
        activity.startActivity(new Intent(activity, BottomNavigationActivity.class));
    }
}
