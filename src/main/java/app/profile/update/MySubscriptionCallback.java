/*
 * Fills MySubscriptionActivity from the user's subscription reply. A "200" status shows the
 * logged-in panel with the payment plan, the renewal text and the benefits HTML. Any other status
 * shows the not-logged-in panel and relabels its button to the get-subscription text.
 */
package app.profile.update;

import android.webkit.WebView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.UserSubscriptionDataClass;
import com.garnero.app.settings.MySubscriptionActivity;

import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MySubscriptionCallback implements Callback<UserSubscriptionDataClass> {
    public final MySubscriptionActivity activity;

    public MySubscriptionCallback(MySubscriptionActivity mySubscriptionActivity) {
        this.activity = mySubscriptionActivity;
    }

    @Override
    public final void onFailure(Call<UserSubscriptionDataClass> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public final void onResponse(Call<UserSubscriptionDataClass> call, Response<UserSubscriptionDataClass> response) {
        String subscriptionName;
        if (ResponseUtils.validate(call, "call", response, "response")) {
            UserSubscriptionDataClass userSubscriptionDataClass = response.body();
            // A null body is treated like a non-"200" status and shows the not-logged-in panel.
            if (!Intrinsics.areEqual(userSubscriptionDataClass == null ? null : userSubscriptionDataClass.getStatusCode(), "200")) {
                this.activity.findViewById(R.id.LoggedIn).setVisibility(View.GONE);
                this.activity.findViewById(R.id.NotLoggedIn).setVisibility(View.VISIBLE);
                ((MaterialButton) this.activity.findViewById(R.id.login)).setText(this.activity.getResources().getString(R.string.get_subscription_now));
                return;
            }
            // A null plan or renewal value clears that text view instead of leaving the old text.
            this.activity.findViewById(R.id.LoggedIn).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.NotLoggedIn).setVisibility(View.GONE);
            ((MaterialTextView) this.activity.findViewById(R.id.payment_plan_data)).setText(response.body() == null ? null : response.body().getPaymentPlan());
            ((MaterialTextView) this.activity.findViewById(R.id.renewal_plan_data)).setText(response.body() == null ? null : response.body().getRenewal());
            ((WebView) this.activity.findViewById(R.id.benefits_plan_data)).setBackgroundColor(0);
            // Setting background colour 0 makes the web view transparent. The benefits HTML is
            // loaded with no base URL, and null benefits leave the view's previous content in
            // place.
            UserSubscriptionDataClass userSubscriptionDataClass2 = response.body();
            if (!(userSubscriptionDataClass2 == null || (subscriptionName = userSubscriptionDataClass2.getBenefits()) == null)) {
                ((WebView) this.activity.findViewById(R.id.benefits_plan_data)).loadDataWithBaseURL((String) null, subscriptionName, "text/html", "utf-8", (String) null);
            }
        }
    }
}
