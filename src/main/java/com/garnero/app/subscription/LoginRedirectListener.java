/*
 * Handles the login button on the sheet shown to a user with no user id. Clicks arrive through
 * DebouncedClickListener's onDebouncedClick; the handler closes that sheet and starts
 * LoginActivity.
 */
package com.garnero.app.subscription;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnero.app.splashloginsignup.LoginActivity;

import app.util.DebouncedClickListener;

public final class LoginRedirectListener extends DebouncedClickListener {

    public final BottomSheetDialog dialog;
    public final SubscriptionActivity activity;

    public LoginRedirectListener(BottomSheetDialog dialog, SubscriptionActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The sheet is dismissed first; otherwise it would still be open over the subscription
        // screen when the user comes back from login.
        this.dialog.dismiss();
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
    }
}
