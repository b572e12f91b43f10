/*
 * Handles the reply to an OTP verification request. Unlike the login callbacks, it hides the
 * spinner and re-enables verify before inspecting the response, so every reply path restores the
 * button. A 200 status shows a bottom sheet whose button leads to the login screen. Other statuses
 * toast the server message, and HTTP errors do nothing further. The OTP activity is never finished
 * here, so it stays beneath whatever opens next.
 */
package app.splash;

import android.widget.ProgressBar;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.splashloginsignup.OtpActivity;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifyOtpCallback implements Callback<UserDetailsData> {
    public final OtpActivity activity;

    public VerifyOtpCallback(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
        ((MaterialButton) activity.findViewById(com.garnero.app.R.id.verify)).setEnabled(true);
        if (response.isSuccessful()) {
            UserDetailsData body = response.body();
            // A null body becomes the text "null", which never equals "200", so it falls through
            // to the toast.
            if (Intrinsics.areEqual(String.valueOf(body == null ? null : body.getStatus_code()), "200")) {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(activity.getLayoutInflater().inflate(com.garnero.app.R.layout.bottom_sheet, null));
                // Because the sheet cannot be cancelled, its button is the only way to leave it.
                dialog.setCancelable(false);
                dialog.show();
                MaterialButton button = (MaterialButton) dialog.findViewById(com.garnero.app.R.id.button);
                // If the inflated layout lacks the button id, this throws with the given message
                // instead of failing later on a null click target.
                Intrinsics.checkNotNull(button, "dialog.findViewById<MaterialButton>(R.id.button)!!");
                button.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        // The sheet is dismissed before the login screen starts. The OTP activity
                        // is not finished, so back navigation can return to it.
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                });
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                OtpActivity otpActivity = activity;
                UserDetailsData body2 = response.body();
                // String.valueOf shows "null" when the body or its message is missing.
                AppUtils.INSTANCE.showToast(otpActivity, String.valueOf(body2 == null ? null : body2.getMessage()));
            }
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils appUtils = AppUtils.INSTANCE;
        // A network failure opens the no-internet screen and restores the spinner and button
        // state, just as a reply does.
        appUtils.openNoInternet(activity);
        ((ProgressBar) activity.findViewById(R.id.progress_circular)).setVisibility(View.INVISIBLE);
        ((MaterialButton) activity.findViewById(com.garnero.app.R.id.verify)).setEnabled(true);
    }
}
