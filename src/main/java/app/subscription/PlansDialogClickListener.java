/*
 * A debounced click that dismisses a bottom sheet dialog, sets two shared AppUtils values to
 * "plans" and "2", and starts BottomNavigationActivity from the SubscriptionActivity.
 */
package app.subscription;

import com.garnero.app.subscription.SubscriptionActivity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import app.util.AppUtils;
import app.util.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [DebouncedClickListener] that dismisses the given dialog, selects "plans" and
 * opens the [BottomNavigationActivity].
 */
public final class PlansDialogClickListener extends DebouncedClickListener {
    public final BottomSheetDialog dialog;
    public final SubscriptionActivity activity;

    public PlansDialogClickListener(final BottomSheetDialog dialog, final SubscriptionActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.dialog.dismiss();
        // Both values are set before startActivity, so they are already in place when the new
        // activity starts.
        AppUtils.liveClassTitle = "plans";
        AppUtils.liveDate = "2";
        this.activity.startActivity(new Intent(this.activity, BottomNavigationActivity.class));
    }
}
