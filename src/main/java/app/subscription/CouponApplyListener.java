/*
 * Sends a typed coupon to the server for checking against the chosen plan when the sheet's apply
 * button is clicked. The click trims the input, clears any previously validated coupon on the
 * activity, and builds a JSON body from the stored user id, the code, the plan id and the
 * preferred currency. It then shows the loader, disables the apply button and enqueues the
 * request. ValidateCouponCallback handles the reply: it re-enables the button and writes the
 * coupon results back into the shared SubscriptionActivity fields.
 */
package app.subscription;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SubscriptionDataClass;
import com.garnero.app.subscription.SubscriptionActivity;

import org.json.JSONException;

import app.api.ApiClient;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

public final class CouponApplyListener implements View.OnClickListener {

    public final AppCompatEditText couponInput;
    public final SubscriptionActivity activity;
    public final BottomSheetDialog dialog;
    public final View bottomSheetView;
    public final MaterialTextView applyButton;

    public CouponApplyListener(AppCompatEditText appCompatEditText, SubscriptionActivity subscriptionActivity, BottomSheetDialog dialog, View view, MaterialTextView materialTextView) {
        this.couponInput = appCompatEditText;
        this.activity = subscriptionActivity;
        this.dialog = dialog;
        this.bottomSheetView = view;
        this.applyButton = materialTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {

        // Surrounding whitespace is stripped before sending, so an input of "  SAVE10 " is sent as
        // "SAVE10"; an empty field becomes "".
        String code = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(this.couponInput.getText())).toString();

        Dialog dialog = this.dialog;
        Window window = dialog.getWindow();
        // The sheet must already have a window, or this throws; its decor view later becomes the
        // Snackbar's parent for error messages.
        Intrinsics.checkNotNull(window);
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "dialog.getWindow()!!.getDecorView()");
        View sheetView = this.bottomSheetView;
        Intrinsics.checkNotNullExpressionValue(sheetView, "couponCodeBottomSheetView");
        String planId = null;
        // Clearing this first means that if the new request fails or is rejected, a coupon
        // validated earlier is not used by the purchase step.
        this.activity.validatedCoupon = null;
        JsonObject json = new JsonObject();
        try {
            // nothing below declares JSONException; this keeps the handler legal
            if (false) {
                throw (JSONException) null;
            }
            json.addProperty("user_token", String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).getUserId()));
            json.addProperty("coupon_code", code);
            SubscriptionDataClass.SubscriptionData subscriptionData = this.activity.subscriptionData;
            if (subscriptionData != null) {
                planId = subscriptionData.getId();
            }
            // With no plan selected, planId stays null and this throws a NullPointerException; a
            // non-numeric id makes parseInt throw NumberFormatException. Neither is a
            // JSONException, so the catch below does not handle them.
            Intrinsics.checkNotNull(planId);
            json.addProperty("plan_id", Integer.parseInt(planId));
            json.addProperty("currency", AppPreferencesProvider.getAppPreferences().getCurrency());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        SubscriptionActivity activity = this.activity;
        appUtils.showLoading(activity, true);
        // The button stays disabled until ValidateCouponCallback re-enables it, on failure and on
        // every response, which blocks a second request while one is pending.
        this.applyButton.setEnabled(false);
        // The typed code goes with the callback so it can be stored as appliedCode on success; the
        // sheet view is used as the Snackbar anchor.
        ValidateCouponCallback validateCouponCallback = new ValidateCouponCallback(this.activity, this.applyButton, decorView, sheetView, code);
        ApiClient.createApi().validateCoupon(json).enqueue(validateCouponCallback);
    }
}
