/*
 * Handles the continue button in the booking bottom sheet by opening SelectTimingActivity, with a
 * debounce against repeated taps. The intent carries the activity's trainerId as "value", its
 * planId, and the schedule date of the first AppUtils.livePayments entry. TrainerPaymentCallback
 * must fill livePayments before this click.
 */
package app.trainer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garnero.app.trainersection.SelectTimingActivity;
import com.garnero.app.trainersection.TrainerDetailsActivity;

import app.util.AppUtils;
import app.util.DebouncedClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleClickListener extends DebouncedClickListener {
    public final TrainerDetailsActivity detailsActivity;
    public final BottomSheetDialog dialog;

    public ScheduleClickListener(TrainerDetailsActivity trainerDetailsActivity, BottomSheetDialog bottomSheetDialog) {
        this.detailsActivity = trainerDetailsActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override // app.util.DebouncedClickListener
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = this.detailsActivity;
        Intent putExtra = new Intent(this.detailsActivity, SelectTimingActivity.class).putExtra("value", this.detailsActivity.trainerId).putExtra("planId", this.detailsActivity.planId);
        AppUtils appUtils = AppUtils.INSTANCE;
        // get(0) throws IndexOutOfBoundsException if livePayments is empty when the button is
        // tapped.
        activity.startActivity(putExtra.putExtra("currentDate", AppUtils.livePayments.get(0).getScheduleDate()));
        // The sheet closes only after the next screen has been asked to start.
        this.dialog.dismiss();
    }
}
