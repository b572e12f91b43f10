/*
 * Opens the fixed terms-and-conditions web page through AppUtils.openUrl, with the activity as
 * context, when its view is clicked.
 */
package app.subscription;

import android.view.View;

import com.garnero.app.subscription.SubscriptionActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    @Override
    public final void onClick(View view) {
        SubscriptionActivity activity = this.activity;
        int defaultIndex = SubscriptionActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtils appUtils = AppUtils.INSTANCE;
        // The address is hard-coded; it does not depend on the plan or the user.
        AppUtils.INSTANCE.openUrl(activity, "https://www.company.example/termsconditions");
    }

    public TermsClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }
}
