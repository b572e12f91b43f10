/*
 * Receives the Facebook Graph profile response and starts a social login from it. It reads the id,
 * first name, last name and email and joins the two names into a full name. When the email is
 * non-empty, it shows loading and passes email, "FACEBOOK", full name and id to the activity's
 * sendSocialLogin. A JSONException from any read ends processing silently through the empty catch.
 */
package app.splash;

import android.os.Bundle;
import android.util.Log;

import app.util.AppUtils;

import com.garnero.app.splashloginsignup.LoginActivity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final LoginActivity activity;

    public FacebookProfileCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onCompleted(JSONObject jSONObject, GraphResponse response) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Log.i("LoginActivity", response.toString());
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        try {
            Bundle bundle = new Bundle();
            String facebookId = jSONObject == null ? null : jSONObject.getString("id");
            if (jSONObject != null) {
                jSONObject.getString("id");
            }
            if (jSONObject != null) {
                jSONObject.getString("id");
            }
            bundle.putString("idFacebook", facebookId);
            // A null JSONObject makes this null, and the check that follows throws, so a missing
            // payload never reaches sendSocialLogin.
            Boolean has = jSONObject == null ? null : jSONObject.has("first_name");
            Intrinsics.checkNotNull(has);
            if (has.booleanValue()) {
                bundle.putString("first_name", jSONObject.getString("first_name"));
            }
            // getString throws JSONException for an absent key. A profile lacking first_name,
            // last_name or email therefore ends in the empty catch without a login attempt,
            // despite the has() guards above.
            String firstName = jSONObject.getString("first_name");
            Intrinsics.checkNotNullExpressionValue(firstName, "jsonObject.getString(\"first_name\")");
            if (jSONObject.has("last_name")) {
                bundle.putString("last_name", jSONObject.getString("last_name"));
            }
            String lastName = jSONObject.getString("last_name");
            Intrinsics.checkNotNullExpressionValue(lastName, "jsonObject.getString(\"last_name\")");
            // For example, first_name "X" and last_name "Y" give "X Y".
            String fullName = firstName + " " + lastName;
            if (jSONObject.has("email")) {
                bundle.putString("email", jSONObject.getString("email"));
            }
            String email = jSONObject.getString("email");
            Intrinsics.checkNotNullExpressionValue(email, "jsonObject.getString(\"email\")");
            // An empty email skips both the loading indicator and the login call.
            if (!Intrinsics.areEqual(email, "")) {
                AppUtils.INSTANCE.showLoading(loginActivity, true);
                loginActivity.sendSocialLogin(email, "FACEBOOK", fullName, facebookId);
            }
        } catch (JSONException e) {
        }
    }
}
