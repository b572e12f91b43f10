/*
 * Opens SubscriptionActivity from the fragment's context and returns Unit; when the fragment has
 * no context, nothing starts. The Unit result lets it serve as a no-argument Kotlin callback, such
 * as the button action LoginPromptFunction passes to showBottomSheet.
 */
package app.loginredirect;

import android.content.Context;
import android.content.Intent;

import com.garnero.app.subscription.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSubscriptionFunction extends Lambda implements Function0 {
    public final SessionsFragment fragment;

    public OpenSubscriptionFunction(SessionsFragment sessionsFragment) {
        super(0);
        this.fragment = sessionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Context context = this.fragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(this.fragment.getContext(), SubscriptionActivity.class));
        }
        return Unit.INSTANCE;
    }
}
