/*
 * Opens the fixed privacy-policy web page through AppUtils.openUrl, with the activity as context,
 * when its view is clicked.
 */
package app.subscription;

import android.view.View;

import com.garnero.app.subscription.SubscriptionActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    @Override
    public final void onClick(View view) {
        SubscriptionActivity activity = this.activity;
        int defaultIndex = SubscriptionActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtils appUtils = AppUtils.INSTANCE;
        // The address is hard-coded; it does not depend on the plan or the user.
        AppUtils.INSTANCE.openUrl(activity, "https://www.company.example/privacypolicy");
    }

    public PrivacyClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }
}
