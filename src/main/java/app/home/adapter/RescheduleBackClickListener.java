/*
 * Click handler that calls the reschedule screen's onBackPressed, so the on-screen back control
 * acts like the system back action.
 */
package app.home.adapter;

import android.view.View;

import com.garnero.app.bottomnavigation.ui.home.RescheduleTimeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RescheduleBackClickListener implements View.OnClickListener {
    public final RescheduleTimeActivity activity;

    @Override
    public final void onClick(View view) {
        RescheduleTimeActivity this$0 = this.activity;
        int defaultPosition = RescheduleTimeActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    public RescheduleBackClickListener(RescheduleTimeActivity rescheduleTimeActivity) {
        this.activity = rescheduleTimeActivity;
    }
}
