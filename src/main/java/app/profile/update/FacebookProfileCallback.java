/*
 * Handles the Facebook Graph profile response for the linked-accounts screen. It logs the
 * response, reads the id and profile fields, and, when the email is present and not empty, marks
 * Facebook as linked on the activity. It then asks the activity to link the account under the
 * user's id with that Facebook id. A missing field makes a getString call throw JSONException,
 * which is swallowed. The link step is therefore reached only when id, first_name, last_name and
 * email all exist.
 */
package app.profile.update;

import android.os.Bundle;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.garnero.app.settings.LinkedAccountsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final LinkedAccountsActivity activity;

    public FacebookProfileCallback(LinkedAccountsActivity linkedAccountsActivity) {
        this.activity = linkedAccountsActivity;
    }

    @Override
    public final void onCompleted(JSONObject jsonObject, GraphResponse response) {
        LinkedAccountsActivity linkedAccountsActivity = this.activity;
        Intrinsics.checkNotNullParameter(linkedAccountsActivity, "this$0");
        Log.i("LoginActivity", response.toString());
        int defaultIndex = LinkedAccountsActivity.DEFAULT_STATE;
        try {
            Boolean hasFirstName = null;
            String facebookId = jsonObject != null ? jsonObject.getString("id") : null;
            // Results unused; each read throws if the id is missing
            if (jsonObject != null) {
                jsonObject.getString("id");
            }
            if (jsonObject != null) {
                jsonObject.getString("id");
            }
            if (jsonObject != null) {
                jsonObject.getString("id");
            }
            Bundle bundle = new Bundle();
            bundle.putString("idFacebook", facebookId);
            if (jsonObject != null) {
                hasFirstName = Boolean.valueOf(jsonObject.has("first_name"));
            }
            // A null jsonObject leaves hasFirstName null, so this check throws. That exception is
            // not a JSONException, so the catch below does not handle it.
            Intrinsics.checkNotNull(hasFirstName);
            if (hasFirstName.booleanValue()) {
                bundle.putString("first_name", jsonObject.getString("first_name"));
            }
            // getString throws for a missing key. Reaching the link step therefore needs
            // first_name here and last_name below, even though has() guarded the bundle writes.
            Intrinsics.checkNotNullExpressionValue(jsonObject.getString("first_name"), "jsonObject.getString(\"first_name\")");
            if (jsonObject.has("last_name")) {
                bundle.putString("last_name", jsonObject.getString("last_name"));
            }
            Intrinsics.checkNotNullExpressionValue(jsonObject.getString("last_name"), "jsonObject.getString(\"last_name\")");
            if (jsonObject.has("email")) {
                bundle.putString("email", jsonObject.getString("email"));
            }
            String email = jsonObject.getString("email");
            Intrinsics.checkNotNullExpressionValue(email, "jsonObject.getString(\"email\")");
            // An empty email string skips linking. For example, "email":"" leaves isFacebookLinked
            // unchanged.
            if (!Intrinsics.areEqual(email, "")) {
                linkedAccountsActivity.isFacebookLinked = true;
                linkedAccountsActivity.linkSocialAccount(linkedAccountsActivity.userId, "FACEBOOK", facebookId);
            }
        } catch (JSONException unused) {
        }
    }
}
