/*
 * Handles a debounced tap on the sheet's button: dismisses the bottom sheet, writes two static
 * AppUtils fields, then starts the bottom-navigation activity from the stored activity.
 */
package app.subscription;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.subscription.UpdateSubscriptionActivity;
import app.util.AppUtils;
import app.util.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener extends DebouncedClickListener {
        public final BottomSheetDialog dialog;
        public final UpdateSubscriptionActivity activity;

        @Override
        public void onDebouncedClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            dialog.dismiss();
            // These static fields are set before startActivity, so they already hold "plans" and
            // "2" when the next screen is created; PaymentSuccessCallback also sets liveDate to
            // "2".
            AppUtils.liveClassTitle = "plans";
            AppUtils.liveDate = "2";
            activity.startActivity(new Intent(activity, BottomNavigationActivity.class));

        }

        public ContinueClickListener(BottomSheetDialog bottomSheetDialog, UpdateSubscriptionActivity updateSubscriptionActivity) {
            super();
            this.dialog = bottomSheetDialog;
            this.activity = updateSubscriptionActivity;
        }


}
