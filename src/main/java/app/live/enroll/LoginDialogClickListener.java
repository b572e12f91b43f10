/*
 * Click handler for a login bottom sheet on the enroll screen: when DebouncedClickListener calls
 * onDebouncedClick, it closes the sheet and starts LoginActivity.
 */
package app.live.enroll;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.view.View;

import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.splashloginsignup.LoginActivity;

import app.util.DebouncedClickListener;

public final class LoginDialogClickListener extends DebouncedClickListener {

    public final BottomSheetDialog dialog;
    public final LiveClassEnrollActivity activity;

    public LoginDialogClickListener(BottomSheetDialog dialog, LiveClassEnrollActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The sheet is dismissed first so it is not left open over the activity when the user
        // comes back from login.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
