/*
 * Zero-argument Kotlin function object that opens LoginActivity from the context of the
 * SessionsFragment it holds, then returns Unit.
 */
package app.loginredirect;

import android.content.Context;
import android.content.Intent;

import com.garnero.app.splashloginsignup.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginRedirectAction extends Lambda implements Function0 {
    public final SessionsFragment fragment;

    public Object invoke() {
        Context context = this.fragment.getContext();
        // getContext() is null while the fragment is detached, so the launch is skipped instead of
        // failing.
        if (context != null) {
            context.startActivity(new Intent(this.fragment.getContext(), LoginActivity.class));
        }

        return Unit.INSTANCE;
    }

    public LoginRedirectAction(SessionsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
