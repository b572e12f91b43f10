/*
 * Handles taps on the Google sign-in option. It records a "login" analytics event with login_type
 * "google", then starts the sign-in intent from the activity's GoogleSignInClient for a result,
 * using the activity's RC_SIGN_IN request code.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import app.analytics.base.LazyFactory;
import app.analytics.model.AnalyticsEvent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.garnero.app.splashloginsignup.LoginActivity;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Map eventProperties = kotlin.collections.MapsKt.mapOf(new Pair<>("login_type", "google"));
        loginActivity.getAnalyticsService().trackEvent(new AnalyticsEvent("login", "", null, null, null, eventProperties, null));
        // googleSignInClient must be set on the activity before any click. Otherwise an
        // uninitialized-property exception is thrown, after the analytics event has already been
        // sent.
        GoogleSignInClient googleSignInClient = loginActivity.googleSignInClient;
        if (googleSignInClient != null) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            Intrinsics.checkNotNullExpressionValue(signInIntent, "googleSignInClient.signInIntent");
            // The sign-in result comes back through the activity's onActivityResult under
            // RC_SIGN_IN.
            loginActivity.startActivityForResult(signInIntent, loginActivity.RC_SIGN_IN);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
        throw null;
    }
}
