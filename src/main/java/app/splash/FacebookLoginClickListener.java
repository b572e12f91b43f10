/*
 * Handles taps on the Facebook login option. It records a "login" analytics event with login_type
 * "fb", then forwards the tap to the layout's Facebook LoginButton, which runs the actual login
 * flow.
 */
package app.splash;

import android.view.View;

import app.analytics.base.LazyFactory;
import app.analytics.model.AnalyticsEvent;

import com.facebook.login.widget.LoginButton;
import com.garnero.app.R;
import com.garnero.app.splashloginsignup.LoginActivity;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public FacebookLoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // The event is tracked before the click is forwarded, so it is logged even when the login
        // is later cancelled or fails.
        Map eventProperties = kotlin.collections.MapsKt.mapOf(new Pair<>("login_type", "fb"));
        loginActivity.getAnalyticsService().trackEvent(new AnalyticsEvent("login", "", null, null, null, eventProperties, null));
        int loginButtonId = R.id.login_button;
        ((LoginButton) loginActivity.findViewById(loginButtonId)).performClick();
    }
}
