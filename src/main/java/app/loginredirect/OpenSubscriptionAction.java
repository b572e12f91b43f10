/*
 * Zero-argument Kotlin function object that starts the subscription screen from the details
 * activity and returns Unit. It can be passed wherever a () -> Unit callback is expected.
 */
package app.loginredirect;

import android.content.Intent;

import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.subscription.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSubscriptionAction extends Lambda<Unit> implements Function0<Unit> {
    public final DetailsActivity activity;

    public OpenSubscriptionAction(DetailsActivity detailsActivity) {
        // The arity given to Lambda is 0, matching Function0.
        super(0);
        this.activity = detailsActivity;
    }

    @Override
    public final Unit invoke() {
        DetailsActivity detailsActivity = this.activity;
        detailsActivity.startActivity(new Intent(detailsActivity, SubscriptionActivity.class));
        return Unit.INSTANCE;
    }
}
