/*
 * Fills the SubscriptionActivity screen from the plans reply, but only for an HTTP success whose
 * status is "200". The reply replaces the contents of the shared AppUtils.subscriptions list, and
 * its plans replace AppUtils.subscriptionDetails. The header texts are then set. When there is at
 * least one plan, the first plan supplies the default price, id and benefits HTML, and a
 * PlansAdapter is attached. Plan clicks reach the activity through SubscriptionPlanClickReference,
 * which updates the same fields and the subscribe button. A failed call hides the loader and calls
 * openNoInternet.
 */
package app.subscription;

import com.garnero.app.subscription.SubscriptionActivity;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import com.garnero.app.model.SubscriptionDataClass;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * A callback that reacts to the result of the call for getting the data required
 * to display all the available subscription plans.
 */
public final class SubscriptionFetchCallback implements Callback<SubscriptionDataClass> {
    public final SubscriptionActivity activity;

    public SubscriptionFetchCallback(final SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<SubscriptionDataClass> call,
                  final Response<SubscriptionDataClass> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Hide the loading dialog.
        AppUtils.INSTANCE.showLoading(this.activity, false);

        if (!response.isSuccessful()) return;
        // A null body yields a null status code, which fails this check, so the code below may
        // read response.body() without a null check.
        if (!kotlin.text.StringsKt.equals(response.body() == null ? null : response.body().getStatusCode(), "200", false)) return;

        // Add the data contained in the response in the corresponding lists.
        final ArrayList<SubscriptionDataClass> responses = AppUtils.subscriptions;
        // The lists are cleared before adding, so each successful reply leaves one response and
        // only its plans in the shared lists instead of adding to earlier ones.
        responses.clear();
        final ArrayList<SubscriptionDataClass.SubscriptionData> details = AppUtils.subscriptionDetails;
        details.clear();
        responses.add(response.body());
        details.addAll(response.body().getSubscription_data());
        try {
            // With an empty plan list get(0) throws; the exception is swallowed and
            // subscriptionData keeps its earlier value.
            this.activity.subscriptionData = responses.get(0).getSubscription_data().get(0);
        } catch (final Exception ignored) {
        }

        // Update the UI based on the list of available plans.
        ((TextView) this.activity.findViewById(R.id.tv_subscription_headerTitle)).setText(responses.get(0).getDescOne());
        ((TextView) this.activity.findViewById(R.id.tv_subscription_headerDescription)).setText(responses.get(0).getDescTwo());
        ((TextView) this.activity.findViewById(R.id.tv_subscription_currentPlanStatus)).setText(responses.get(0).getPlanExpiryLabel());

        final boolean isEmpty = details == null || details.isEmpty();
        // With no plans the method stops after the header texts, leaving the button, benefits view
        // and plan list as they were.
        if (isEmpty) return;

        // The reply's button label is shown only for free subscribers; otherwise the button keeps
        // its current text.
        if (responses.get(0).getFreeSubscriber()) {
            final MaterialButton button = (MaterialButton) this.activity.findViewById(R.id.btn_subscription_subscribeNow);
            button.setText(responses.get(0).getButtonLabel());
        }

        ((WebView) this.activity.findViewById(R.id.webView_subscription_benefits)).setBackgroundColor(0);
        ((WebView) this.activity.findViewById(R.id.webView_subscription_benefits)).loadDataWithBaseURL(null, details.get(0).getBenefits(), "text/html", "utf-8", null);

        // The first plan is the default choice until another is tapped, at which point the click
        // reference overwrites these two fields.
        this.activity.planPrice = (details.get(0).getFinalPrice());
        this.activity.planId = (details.get(0).getId());
        final RecyclerView subscriptionPlansRecyclerView = (RecyclerView) this.activity.findViewById(R.id.rv_subscription_plans);
        // The adapter gets the shared details list itself, so a later reply that clears and
        // refills it changes the data behind this adapter.
        subscriptionPlansRecyclerView.setAdapter(new PlansAdapter(activity, details, new SubscriptionPlanClickReference(this.activity)));
    }

    @Override
    public void onFailure(final Call<SubscriptionDataClass> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        final AppUtils appUtils = AppUtils.INSTANCE;
        appUtils.showLoading(this.activity, false);
        appUtils.openNoInternet(this.activity);
    }

    /**
     * A function reference to SubscriptionActivity.onItemClick that handles the click of given item.
     */
    public static final class SubscriptionPlanClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function8 {
        /**
         * Arity 8 and the JVM signature bind this reference to onItemClick on the given activity,
         * which becomes the receiver read in invoke.
         */
        public SubscriptionPlanClickReference(final SubscriptionActivity activity) {
            super(8, activity, SubscriptionActivity.class,
                    "onItemClick",
                    "onItemClick(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/garnero/app/model/SubscriptionDataClass$SubscriptionData;)V",
                    0);
        }

        /**
         * Kotlin function references are invoked with erased Object arguments. Each argument is
         * cast to its declared type and null-checked, so a null argument throws before any state
         * on the activity changes.
         */
        @Override
        public Object invoke(final Object p1, final Object p2, final Object p3, final Object p4, final Object p5, final Object p6, final Object p7, final Object p8) {
            final String planId = (String) p1;
            final String planPrice = (String) p2;
            final String thirdArg = (String) p3;
            final String fourthArg = (String) p4;
            final String fifthArg = (String) p5;
            final String benefits = (String) p6;
            final String seventhArg = (String) p7;
            final SubscriptionDataClass.SubscriptionData planData = (SubscriptionDataClass.SubscriptionData) p8;
            Intrinsics.checkNotNullParameter(planId, "p0");
            Intrinsics.checkNotNullParameter(planPrice, "p1");
            Intrinsics.checkNotNullParameter(thirdArg, "p2");
            Intrinsics.checkNotNullParameter(fourthArg, "p3");
            Intrinsics.checkNotNullParameter(fifthArg, "p4");
            Intrinsics.checkNotNullParameter(benefits, "p5");
            Intrinsics.checkNotNullParameter(seventhArg, "p6");
            Intrinsics.checkNotNullParameter(planData, "p7");
            final SubscriptionActivity activity = (SubscriptionActivity) this.receiver;
            // The tapped plan's price and id replace the defaults set when the list loaded, and
            // its benefits HTML, the sixth argument, is loaded into the benefits view.
            activity.planPrice = (planPrice);
            activity.planId = (planId);
            ((WebView) activity.findViewById(R.id.webView_subscription_benefits)).setBackgroundColor(0);
            ((WebView) activity.findViewById(R.id.webView_subscription_benefits)).loadDataWithBaseURL(null, benefits, "text/html", "utf-8", null);
            activity.subscriptionData = (planData);
            // This is an exact string comparison, so "0" takes the free branch while "0.00" takes
            // the paid branch. The paid branch resets the button to the subscribe_now text, full
            // opacity and enabled.
            if (Intrinsics.areEqual(planPrice, "0")) {
                final ArrayList<SubscriptionDataClass> data = AppUtils.subscriptions;
                // For a free plan, the label comes from the first stored response only when that
                // response marks the user a free subscriber; otherwise the button's text, alpha
                // and enabled state are left untouched.
                if (data.get(0).getFreeSubscriber()) {
                    ((MaterialButton) activity.findViewById(R.id.btn_subscription_subscribeNow)).setText(data.get(0).getButtonLabel());
                }
            } else {
                ((MaterialButton) activity.findViewById(R.id.btn_subscription_subscribeNow)).setText(activity.getResources().getString(R.string.subscribe_now));
                ((MaterialButton) activity.findViewById(R.id.btn_subscription_subscribeNow)).setAlpha(1.0f);
                ((MaterialButton) activity.findViewById(R.id.btn_subscription_subscribeNow)).setEnabled(true);
            }
            // A Kotlin function typed to return Unit returns Unit.INSTANCE.
            return Unit.INSTANCE;
        }
    }
}
