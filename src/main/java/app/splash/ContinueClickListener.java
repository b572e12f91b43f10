/*
 * Handles taps on the login screen's continue button. When the label reads "Continue", it trims
 * the entered phone number and checks that it is non-empty and 6 to 14 characters long. A valid
 * number and the selected country code are stored on the activity, the spinner is shown, and the
 * button is disabled. It then enqueues a send-OTP request whose outcome is handled by
 * NumberLoginCallback.
 */
package app.splash;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import app.api.ApiClient;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.garnero.app.R;
import com.garnero.app.splashloginsignup.LoginActivity;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class ContinueClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ContinueClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // The check compares the button's visible text, so any other label makes the click do
        // nothing.
        if (Intrinsics.areEqual(((MaterialButton) loginActivity.findViewById(R.id.continue_btn)).getText(), "Continue")) {
            int numberId = R.id.number;
            // The trimmed number is stored in pendingName, and every later step reads it from
            // there.
            loginActivity.pendingName = StringsKt.trim(String.valueOf(((AppCompatEditText) loginActivity.findViewById(numberId)).getText())).toString();
            // An empty input shows the "number required" toast, and no request is made.
            if ((loginActivity.pendingName.length() == 0 ? 1 : 0) != 0) {
                AppUtils appUtils2 = AppUtils.INSTANCE;
                String string = loginActivity.getResources().getString(R.string.digit_number_required);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.digit_number_required)");
                AppUtils.INSTANCE.showToast(loginActivity, string);
            } else if (loginActivity.pendingName.length() < 6 || loginActivity.pendingName.length() > 14) {
                AppUtils appUtils3 = AppUtils.INSTANCE;
                String string2 = loginActivity.getResources().getString(R.string.valid_number_required);
                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.valid_number_required)");
                AppUtils.INSTANCE.showToast(loginActivity, string2);
            } else {
                int ccpId = R.id.ccp;
                CountryCodePicker countryCodePicker = (CountryCodePicker) loginActivity.findViewById(ccpId);
                Intrinsics.checkNotNull(countryCodePicker);
                String selectedCountryCode = countryCodePicker.getSelectedCountryCode();
                Intrinsics.checkNotNullExpressionValue(selectedCountryCode, "ccp!!.selectedCountryCode");
                Intrinsics.checkNotNullParameter(selectedCountryCode, "<set-?>");
                // pendingReferrer holds the bare code from the picker; the request gets it with a
                // plus sign, for example "91" becomes "+91".
                loginActivity.pendingReferrer = selectedCountryCode;
                String selectedCountryName = ((CountryCodePicker) loginActivity.findViewById(ccpId)).getSelectedCountryName();
                // Showing the spinner and disabling the button before enqueueing keeps a second
                // tap from sending another request; NumberLoginCallback restores both.
                loginActivity.findViewById(com.garnero.app.R.id.progress_circular).setVisibility(View.VISIBLE);
                ((MaterialButton) loginActivity.findViewById(R.id.continue_btn)).setEnabled(false);
                String number = loginActivity.pendingName;
                String prefixedCountryCode = Intrinsics.stringPlus("+", loginActivity.pendingReferrer);
                Intrinsics.checkNotNullExpressionValue(selectedCountryName, "country");
                String selectedCountryNameCode = ((CountryCodePicker) loginActivity.findViewById(ccpId)).getSelectedCountryNameCode();
                Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "ccp.selectedCountryNameCode");
                JsonObject jsonBuilder = new JsonObject();
                try {
                    // keeps the JSONException handler below reachable for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    jsonBuilder.addProperty("mobile", number);
                    jsonBuilder.addProperty("country_code", prefixedCountryCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // NumberLoginCallback receives number, prefixed code, country name and name code
                // in its constructor order.
                ApiClient.createApi().sendOtp(jsonBuilder).enqueue(new NumberLoginCallback(loginActivity, number, prefixedCountryCode, selectedCountryName, selectedCountryNameCode));
            }
        }
    }
}
