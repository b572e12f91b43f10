/*
 * Subscription purchase screen. onStart requests plan details for the stored user and currency.
 * The subscribe button then does one of three things: it activates a free plan directly, opens a
 * coupon bottom sheet for a paid plan, or offers a login sheet when the user id is empty. Razorpay
 * reports the checkout outcome through onPaymentSuccess and onPaymentError, which log analytics
 * and Branch events; a success, like a free activation, goes through submitPayment to the
 * addSubscription endpoint. State is kept in public fields (planPrice, planId, couponCode,
 * orderId, subscriptionData, offer, total, validatedCoupon) and in static AppUtils values. The
 * activity itself is passed to the helper listeners and callbacks. showSuccessDialog runs only
 * after the server accepts a purchase.
 */
package com.garnero.app.subscription;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.garnero.app.R;
import com.garnero.app.localstorage.LocalDatabase;
import com.garnero.app.model.ResponseDataClass;
import com.garnero.app.model.SubscriptionDataClass;
import com.garnero.app.model.ValidateCouponData;

import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import app.api.ApiClient;
import app.loginredirect.ProgramDetailViewModel;
import app.loginredirect.ProgramViewModelFactory;
import app.repository.ProgramRepository;
import app.subscription.CouponApplyListener;
import app.subscription.DialogDismissListener;
import app.subscription.PrivacyClickListener;
import app.subscription.SubscriptionActivityBase;
import app.subscription.SubscriptionFetchCallback;
import app.subscription.SubscriptionPurchaseListener;
import app.subscription.PlansDialogClickListener;
import app.subscription.TermsClickListener;
import app.subscription.UserDetailsCallback;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import io.branch.referral.Branch;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing PaymentResultWithDataListener makes this activity the receiver for Razorpay
 * Checkout results: onPaymentSuccess with the payment id and PaymentData, or onPaymentError with
 * an error code and response.
 */
public final class SubscriptionActivity extends SubscriptionActivityBase implements PaymentResultWithDataListener {
    /**
     * Compared with "0" to tell a free plan from a paid one, and passed to submitPayment, which
     * parses its amount with Double.parseDouble. It must therefore hold a number before any
     * payment is submitted.
     */
    public String planPrice = "";
    /**
     * Every read of AppUtils.subscriptions in this class uses this index, so only the first
     * entry's symbol, free-subscriber flag and button label matter here.
     */
    public static final int DEFAULT_INDEX = 0;
    public SubscriptionDataClass.SubscriptionData subscriptionData;
    public ProgramDetailViewModel mProgramDetailViewModelView;
    public String pendingLabel = "";
    public String pendingTransactionId = "";
    /**
     * Sent as coupon_id to addSubscription and reported as coupon_code in every analytics payload.
     * It is reset to empty each time a paid-plan sheet opens, so an order made without pressing
     * apply carries no coupon.
     */
    public String couponCode = "";
    public String planId = "";
    public String appliedCode = "";
    public AnalyticsService analyticsService;
    /**
     * Sent as razorpay_order_id. Inside submitPayment a parameter with the same name shadows it,
     * so there the field is read as this.orderId.
     */
    public String orderId = "";
    /**
     * offer and total point at the views of the most recently opened coupon sheet; both are
     * reassigned each time a paid-plan sheet is built.
     */
    public MaterialTextView offer;
    public MaterialTextView total;
    /**
     * Set to null on every onStart and whenever a new coupon sheet opens, so a coupon validated
     * for an earlier sheet is not carried into a later one.
     */
    public ValidateCouponData validatedCoupon;

    @Override
    public void onStart() {
        super.onStart();

        AppUtils.isSubscriptionScreenOpen = true;
        AppUtils.INSTANCE.showLoading(this, true);
        // Runs on every start, including returns to this screen from another activity, so the
        // screen always comes back without a validated coupon.
        validatedCoupon = null;
        JsonObject loginRequest = new JsonObject();
        loginRequest.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
        loginRequest.addProperty("currency", AppPreferencesProvider.getAppPreferences().getCurrency());

        // Retrofit's enqueue runs the request off the main thread and delivers the result to
        // SubscriptionFetchCallback, which is handed this activity.
        ApiClient.createApi().getSubscriptionDetails(loginRequest).enqueue(new SubscriptionFetchCallback(this));
    }

    /**
     * Stands in for a Kotlin lateinit getter. It throws UninitializedPropertyAccessException if
     * analyticsService was never assigned, and onCreate calls it unconditionally.
     */
    public final AnalyticsService getAnalyticsService() {
        AnalyticsService service = this.analyticsService;
        if (service == null) {
            throw new UninitializedPropertyAccessException(
                    "lateinit property analyticsService has not been initialized");
        }
        return service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_layout_v2);
        // Checkout.preload loads Razorpay's checkout resources early, so the payment page opens
        // faster once the user pays.
        Checkout.preload(getApplicationContext());

        CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        // The shared Room instance is created lazily, once.
        ProgramRepository programRepository = new ProgramRepository(LocalDatabase.getAppDatabase(getApplicationContext()));

        ViewModelProvider.Factory viewModelFactory = new ProgramViewModelFactory(programRepository);

        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes. The factory supplies the repository that the view model's constructor needs.
        mProgramDetailViewModelView = new ViewModelProvider(this, viewModelFactory).get(ProgramDetailViewModel.class);

        ((MaterialButton) findViewById(R.id.btn_subscription_subscribeNow)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {

                // Every purchase path needs the network; without it, only the no-internet screen
                // opens.
                if (AppUtils.INSTANCE.isNetworkAvailable(SubscriptionActivity.this)) {
                    String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(SubscriptionActivity.this).getUserId());
                    // A non-empty user id takes the purchase path; an empty one leads to the login
                    // sheet in the else branch.
                    if (userId.length() > 0) {
                        String location = String.valueOf(SharedPrefUtils.loadSharedPrefData(SubscriptionActivity.this).getUserCountrycode());
                        // String.valueOf turns a missing country code into the text "null", which
                        // is mapped back to an empty string here.
                        String viewLocation = location.equals("null") ? "" : location;
                        // A free plan is activated directly, without the coupon sheet
                        if (Objects.equals(planPrice, "0")) {
                            // The flag records whether this user already took the free plan.
                            // submitPayment sets it to true after a successful free activation, so
                            // a second tap shows the already-activated message.
                            Boolean freeSubscriber = AppUtils.subscriptions.get(DEFAULT_INDEX).getFreeSubscriber();
                            if (!freeSubscriber) {
                                // A user id of "0" is skipped: no request is sent and no message
                                // is shown.
                                if (!userId.equals("0")) {
                                    // A free activation sends amount "0" (posted as 0.0), with
                                    // empty transaction id, status and signature, because no
                                    // Razorpay payment took place.
                                    submitPayment(planId, planPrice, "", "", "");
                                }
                            } else {
                                String message = getResources().getString(R.string.free_trial_activated_already);
                                AppUtils.INSTANCE.showSnackbar(
                                        message,
                                        findViewById(R.id.subscriptionConstraintLayout)
                                );
                            }
                        } else {
                            // A new sheet starts without a coupon (it shows "-₹ 0"), so no coupon
                            // from an earlier sheet reaches the order.
                            couponCode = "";
                            appliedCode = "";
                            validatedCoupon = null;
                            // Because the sheet is not cancelable, back presses and outside taps
                            // leave it open; the cancel button's DialogDismissListener closes it.
                            BottomSheetDialog dialog = new BottomSheetDialog(SubscriptionActivity.this);
                            View sheetView = getLayoutInflater().inflate(R.layout.coupon_code_bottom_sheet, null);
                            dialog.setContentView(sheetView);
                            dialog.setCancelable(false);
                            // The views are looked up on the dialog only after setContentView,
                            // because dialog.findViewById searches the content set on the dialog.
                            MaterialTextView apply = dialog.findViewById(R.id.apply);

                            TextView couponPlanName = dialog.findViewById(R.id.tv_couponBottomSheet_planName);

                            MaterialTextView planName = dialog.findViewById(R.id.plan_name1);
                            offer = dialog.findViewById(R.id.offer1);
                            total = dialog.findViewById(R.id.total1);
                            AppCompatEditText couponEditText = dialog.findViewById(R.id.coupon);
                            AppCompatImageButton cancel = dialog.findViewById(R.id.cancel);
                            MaterialButton pay = dialog.findViewById(R.id.pay);

                            // The watcher reacts only to edits, so before the first keystroke the
                            // apply button keeps whatever state the layout gives it.
                            couponEditText.addTextChangedListener(new CouponTextWatcher(apply, SubscriptionActivity.this));

                            if (couponPlanName != null) {
                                // With no subscriptionData the title is set to null, which a
                                // TextView shows as empty.
                                couponPlanName.setText(subscriptionData == null ? null : subscriptionData.getTitle());
                            }
                            ArrayList<SubscriptionDataClass> list = AppUtils.subscriptions;
                            // Worked example: with symbol "₹" and planPrice "499", both the plan
                            // line and the total read "₹ 499" and the offer reads "-₹ 0" until a
                            // coupon changes them.
                            planName.setText(list.get(DEFAULT_INDEX).getSymbol() + " " + planPrice);
                            total.setText(list.get(DEFAULT_INDEX).getSymbol() + " " + planPrice);
                            offer.setText("-" + list.get(DEFAULT_INDEX).getSymbol() + " 0");

                            // The pay and apply handlers both receive this activity and the
                            // dialog. The user decides the order they run in, and pay can run
                            // without apply ever being pressed.
                            pay.setOnClickListener(new SubscriptionPurchaseListener(dialog, SubscriptionActivity.this));

                            apply.setOnClickListener(new CouponApplyListener(couponEditText, SubscriptionActivity.this, dialog, sheetView, apply));

                            cancel.setOnClickListener(new DialogDismissListener(dialog));
                            dialog.show();
                        }
                    } else {
                        // The login prompt reuses the payment_success_dialog layout. The five
                        // detail views are hidden below and the continue button is relabelled to
                        // login.
                        BottomSheetDialog dialog = new BottomSheetDialog(SubscriptionActivity.this);
                        dialog.setContentView(getLayoutInflater().inflate(R.layout.payment_success_dialog, null));
                        dialog.setCancelable(true);
                        // Sets the same AppUtils.liveDate value that showSuccessDialog sets.
                        AppUtils.liveDate = "2";
                        MaterialTextView paymentId = dialog.findViewById(R.id.payment_id);
                        MaterialTextView email = dialog.findViewById(R.id.email);
                        MaterialTextView purchasingId = dialog.findViewById(R.id.purchasing_id);
                        MaterialTextView purchasing = dialog.findViewById(R.id.purchasing);
                        MaterialTextView programName = dialog.findViewById(R.id.programName);
                        MaterialButton buttonContinue = dialog.findViewById(R.id.continuee);
                        buttonContinue.setText(getResources().getString(R.string.login));

                        programName.setVisibility(View.GONE);
                        purchasing.setVisibility(View.GONE);
                        paymentId.setVisibility(View.GONE);
                        purchasingId.setVisibility(View.GONE);
                        email.setVisibility(View.GONE);

                        buttonContinue.setOnClickListener(new LoginRedirectListener(dialog, SubscriptionActivity.this));

                        dialog.show();
                    }
                } else {
                    AppUtils.INSTANCE.openNoInternet(SubscriptionActivity.this);
                }
            }
        });

        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });

        // With a literal key and a String value this put cannot fail; wrapping the JSONException
        // only satisfies the checked-exception rule.
        JSONObject paramsFirebase = new JSONObject();
        try {
            paramsFirebase.put(
                    "user_id",
                    String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId())
            );
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Branch.getInstance(getApplicationContext()).userCompletedAction(
                        "subscription_screen_view",
                        paramsFirebase
                );

        // This runs after the Branch event. If analyticsService is unset, getAnalyticsService
        // throws, and onCreate stops before the terms and privacy listeners below are attached.
        getAnalyticsService().trackEvent(
                new AnalyticsEvent("subscription_screen_view", "", null, null, null, null, null)
        );
        ((TextView) findViewById(R.id.tv_subscription_terms)).setOnClickListener(new TermsClickListener(this));
        ((TextView) findViewById(R.id.tv_subscription_privacyPolicy)).setOnClickListener(new PrivacyClickListener(this));
    }

    /**
     * Razorpay calls this after a completed checkout. It logs analytics and a Branch purchase
     * event, then records the purchase with the server through submitPayment.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // All steps share one try, so an exception in the analytics or Branch steps skips
        // submitPayment and is not reported.
        try {
            Map<String, Object> payload = MapsKt.mutableMapOf(
                    new Pair<>("plan_name", subscriptionData == null ? null : subscriptionData.getTitle()),
                    new Pair<>("coupon_code", couponCode),
                    new Pair<>("payment_gateway", "razorpay"),
                    new Pair<>("plan_value", planPrice),
                    new Pair<>("plan_currency", AppPreferencesProvider.getAppPreferences().getCurrency()),
                    new Pair<>("plan_start_date", subscriptionData == null ? null : subscriptionData.getStartDate()),
                    new Pair<>("plan_end_date", subscriptionData == null ? null : subscriptionData.getEndDate()),
                    new Pair<>("transaction_id", razorpayPaymentId)
            );
            getAnalyticsService().trackEvent(
                    new AnalyticsEvent("payment_gateway_success", "", null, null, null, payload, null)
            );
            JSONObject params = new JSONObject();
            params.put("transaction_id", razorpayPaymentId);
            params.put("item_id", subscriptionData == null ? null : subscriptionData.getId());
            // The Branch event always uses INR and an empty coupon. The analytics payload above
            // uses the stored currency preference and couponCode instead.
            params.put("currency", "INR");
            params.put("value", planPrice);
            params.put("coupon", "");
            params.put("start_date", subscriptionData == null ? null : subscriptionData.getStartDate());
            params.put("end_date", subscriptionData == null ? null : subscriptionData.getEndDate());
            params.put("user_id", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));

            Branch.getInstance(getApplicationContext()).userCompletedAction("purchase", params);

            // razorpayPaymentId becomes both transaction_id and razorpay_payment_id inside
            // submitPayment, and the signature goes in the last argument. If paymentData is null,
            // the text "null" is sent as the signature.
            submitPayment(planId, planPrice, razorpayPaymentId, "success",
                    String.valueOf(paymentData != null ? paymentData.getSignature() : null));
        } catch (Exception e) {
        }
    }

    @Override
    public void onPaymentError(int errorCode, String errorResponse, PaymentData paymentData) {
        try {
            // Clears the pending transaction id before any event is built, so the reset holds even
            // if a later step throws.
            pendingTransactionId = "";

            JSONObject params = new JSONObject();
            params.put("transaction_id", errorResponse);
            params.put("item_id", subscriptionData == null ? null : subscriptionData.getId());
            params.put("currency", "INR");
            params.put("value", planPrice);
            params.put("coupon", "");
            params.put("start_date", subscriptionData == null ? null : subscriptionData.getStartDate());
            params.put("end_date", subscriptionData == null ? null : subscriptionData.getEndDate());
            params.put("user_id", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
            Branch.getInstance(getApplicationContext()).userCompletedAction("purchase_failed", params);

            Map<String, Object> payload = MapsKt.mutableMapOf(
                    new Pair<>("plan_name", subscriptionData == null ? null : subscriptionData.getTitle()),
                    new Pair<>("coupon_code", couponCode),
                    new Pair<>("payment_gateway", "razorpay"),
                    new Pair<>("plan_value", planPrice),
                    new Pair<>("plan_currency", AppPreferencesProvider.getAppPreferences().getCurrency()),
                    new Pair<>("plan_start_date", subscriptionData == null ? null : subscriptionData.getStartDate()),
                    new Pair<>("plan_end_date", subscriptionData == null ? null : subscriptionData.getEndDate()),
                    new Pair<>("payment_gateway_failed_reason", errorResponse)
            );
            getAnalyticsService().trackEvent(
                    new AnalyticsEvent("payment_gateway_failed", "", null, null, null, payload, null)
            );
            // The same cancelled message is shown whatever errorCode Razorpay reports.
            AppUtils.INSTANCE.showSnackbar(getResources().getString(R.string.payment_cancelled), findViewById(R.id.cl_subscription_parent));

        } catch (Exception e) {
        }
    }

    /**
     * Builds and posts the addSubscription request from its arguments plus couponCode and the
     * orderId field. Free activations pass "0" and empty strings; a Razorpay success passes the
     * payment id, "success" and the signature.
     */
    public final void submitPayment(
            String subscriptionId,
            String amount,
            String orderId,
            String status,
            String razorPayId
    ) {
        JsonObject subscriptionRequest = new JsonObject();
        subscriptionRequest.addProperty("user_token",
                String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId())
        );
        subscriptionRequest.addProperty(
                "subscription_id",
                subscriptionId
        );
        // The amount is sent as a JSON number: "499" becomes 499.0. A non-numeric string throws
        // NumberFormatException before any request is made.
        subscriptionRequest.addProperty(
                "amount",
                Double.parseDouble(amount)
        );
        subscriptionRequest.addProperty(
                "device",
                "android"
        );
        subscriptionRequest.addProperty(
                "payment_type",
                1
        );
        subscriptionRequest.addProperty(
                "transaction_id",
                orderId
        );
        subscriptionRequest.addProperty(
                "transaction_status",
                status
        );
        subscriptionRequest.addProperty(
                "coupon_id",
                couponCode
        );
        subscriptionRequest.addProperty(
                "razorpay_payment_id",
                orderId
        );
        // this.orderId is the field, not the parameter above, which carries the Razorpay payment
        // id.
        subscriptionRequest.addProperty(
                "razorpay_order_id",
                this.orderId
        );
        // On the Razorpay path this parameter holds the payment signature. String.valueOf sends a
        // null as the text "null" rather than as JSON null.
        subscriptionRequest.addProperty(
                "razorpay_signature",
                String.valueOf(razorPayId)
        );
        ApiClient.createApi().addSubscription(subscriptionRequest).enqueue(new Callback<ResponseDataClass>() {
            @Override
            public void onResponse(Call<ResponseDataClass> call, Response<ResponseDataClass> response) {
                // A purchase counts as completed only when the HTTP call succeeds and the body's
                // status_code is 200.
                if (response.isSuccessful()) {
                    ResponseDataClass body = response.body();
                    if (body != null && body.getStatus_code() == 200) {
                        Map<String, Object> payload = MapsKt.mutableMapOf(
                                new Pair<>("plan_name", subscriptionData == null ? null : subscriptionData.getTitle()),
                                new Pair<>("coupon_code", couponCode),
                                new Pair<>("payment_gateway", "razorpay"),
                                new Pair<>("plan_value", amount),
                                new Pair<>("plan_currency", AppPreferencesProvider.getAppPreferences().getCurrency()),
                                new Pair<>("plan_start_date", subscriptionData == null ? null : subscriptionData.getStartDate()),
                                new Pair<>("plan_end_date", subscriptionData == null ? null : subscriptionData.getEndDate()),
                                new Pair<>("transaction_id", orderId)
                        );
                        getAnalyticsService().trackEvent(
                                new AnalyticsEvent("purchase_completed", "", null, null, null, payload, null)
                        );
                        // The body was already checked as non-null above; String.valueOf turns a
                        // null title or message into the text "null".
                        showSuccessDialog(
                                String.valueOf(response.body() == null ? null : response.body().getTitle()),
                                String.valueOf(response.body() == null ? null : response.body().getMessage())
                        );

                        // Only a free activation reaches this block. It marks the first plan as
                        // used, so the next tap shows the already-activated snackbar, then
                        // relabels and dims the subscribe button.
                        if (Objects.equals(amount, "0")) {
                            ArrayList<SubscriptionDataClass> list = AppUtils.subscriptions;
                            list.get(DEFAULT_INDEX).setFreeSubscriber(Boolean.TRUE);
                            MaterialButton continueButton = findViewById(R.id.btn_subscription_subscribeNow);
                            // requireNonNull throws if the plan has no button label.
                            continueButton.setText(Objects.requireNonNull(list.get(DEFAULT_INDEX).getButtonLabel()));
                            ((MaterialButton) findViewById(R.id.btn_subscription_subscribeNow)).setAlpha(0.5f);
                        }

                        // These cached AppUtils user values are cleared after each successful
                        // purchase; showSuccessDialog has just posted a checkUser request for the
                        // same user.
                        AppUtils.userImage = "";
                        AppUtils.userAge = "";
                        AppUtils.userCity = "";
                    } else if (response.body().getStatus_code() == 400) {
                        Map<String, Object> payload = MapsKt.mutableMapOf(
                                new Pair<>("plan_name", subscriptionData == null ? null : subscriptionData.getTitle()),
                                new Pair<>("coupon_code", couponCode),
                                new Pair<>("payment_gateway", "razorpay"),
                                new Pair<>("plan_value", amount),
                                new Pair<>("plan_currency", AppPreferencesProvider.getAppPreferences().getCurrency()),
                                new Pair<>("plan_start_date", subscriptionData == null ? null : subscriptionData.getStartDate()),
                                new Pair<>("plan_end_date", subscriptionData == null ? null : subscriptionData.getEndDate()),
                                new Pair<>("transaction_id", orderId),
                                new Pair<>("purchase_failed_reason", response.body().getMessage())
                        );
                        getAnalyticsService().trackEvent(
                                new AnalyticsEvent("purchase_failed", "", null, null, null, payload, null)
                        );
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDataClass> call, Throwable t) {
                // On a network failure the loading indicator is hidden, and no message or
                // analytics event follows.
                AppUtils.INSTANCE.showLoading(SubscriptionActivity.this, false);
            }
        });
    }

    /**
     * Reuses the payment_success_dialog layout to show the server's title and message, with the
     * button labelled done.
     */
    private void showSuccessDialog(String title, String message) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.payment_success_dialog, null));
        // The sheet cannot be cancelled, so the done button's PlansDialogClickListener is the way
        // out.
        dialog.setCancelable(false);
        AppUtils.liveDate = "2";
        MaterialTextView paymentId = dialog.findViewById(R.id.payment_id);
        MaterialTextView email = dialog.findViewById(R.id.email);
        MaterialTextView purchasingId = dialog.findViewById(R.id.purchasing_id);
        MaterialTextView purchasing = dialog.findViewById(R.id.purchasing);
        MaterialTextView programName = dialog.findViewById(R.id.programName);
        MaterialButton buttonContinue = dialog.findViewById(R.id.continuee);
        buttonContinue.setText(getResources().getString(R.string.done));
        purchasing.setText(title);
        email.setText(message);
        // INVISIBLE keeps the program name's space in the layout, whereas GONE also removes the
        // space the other views took.
        programName.setVisibility(View.INVISIBLE);
        paymentId.setVisibility(View.GONE);
        purchasingId.setVisibility(View.GONE);
        email.setVisibility(View.VISIBLE);

        JsonObject userRequest = new JsonObject();
        userRequest.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
        ApiClient.createApi().checkUser(userRequest).enqueue(new UserDetailsCallback());

        // The program table is cleared right away, before the sheet is shown and without waiting
        // for the checkUser response.
        mProgramDetailViewModelView.nukeProgramTable();
        buttonContinue.setOnClickListener(new PlansDialogClickListener(dialog, this));
        dialog.show();
    }

    /**
     * Back does the same as the toolbar back button: the activity simply finishes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
