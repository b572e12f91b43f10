/*
 * Handles the answer to the upgrade-subscription request for UpdateSubscriptionActivity. On a
 * "200" status it replaces the contents of the two shared AppUtils lists with the new body and its
 * plan details. It then fills the activity's banner, texts and two WebViews from that body and
 * attaches an UpgradePlansAdapter whose row choices go to a PlanClickListener. Any other status
 * shows a toast and calls the back handling, and a network failure opens the no-internet screen.
 * Loading is hidden once validation passes or when the call fails.
 */
package app.subscription;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.subscription.UpdateSubscriptionActivity;
import com.garnero.app.model.UpgradeSubscriptionData;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both AppUtils lists are cleared before adding, so after a success upgradeSubscriptions holds
 * exactly this one body, which both this code and PlanClickListener read at index 0.
 */
public final class UpgradeSubscriptionCallback implements Callback<UpgradeSubscriptionData> {
    /**
     * This is the screen whose views are filled, and which receives the toasts, the back handling
     * and the adapter's PlanClickListener.
     */
    public final UpdateSubscriptionActivity activity;

    /**
     * The WebViews get a transparent background and load the HTML through loadDataWithBaseURL with
     * no base URL. A missing image, description, sub-description or details list throws from
     * requireNonNull partway through the update.
     */
    @Override
    public void onResponse(Call<UpgradeSubscriptionData> call, Response<UpgradeSubscriptionData> response) {
        // Loading is hidden only after ResponseUtils.validate passes and before the status is
        // examined, so both outcomes below start with it hidden.
        if(ResponseUtils.validate(call,"call",response,"response")) {
            // Hide loading.
            AppUtils.INSTANCE.showLoading(activity, false);
            // If upgrade-subscription API call is successful
            if (Objects.equals(response.body() != null ? response.body().getStatusCode() : null, "200")) {
                // Clear old list data
                AppUtils.upgradeSubscriptions.clear();

                // Clear list detail
                AppUtils.upgradeSubscriptionDetails.clear();

                // Add data to all general subscription data
                AppUtils.upgradeSubscriptions.add(Objects.requireNonNull(response.body()));

                // Add data to the list of subscription details
                AppUtils.upgradeSubscriptionDetails.addAll(Objects.requireNonNull(Objects.requireNonNull(response.body()).getSubscriptionDetails()));

                // DATA Binding
                Glide.with(activity).load(
                        Objects.requireNonNull(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getImage())
                ).placeholder(R.drawable.artboard)
                        .into((AppCompatImageView) activity.findViewById(R.id.bannerImage));
                ((MaterialTextView) activity.findViewById(R.id.subscriptionTitle)).setText(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getTitle());

                ((MaterialTextView) activity.findViewById(R.id.subscriptionValidity)).setText(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getValidity());

                ((MaterialTextView) activity.findViewById(R.id.subscriptionAccess)).setText(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getValidityDes());

                ((MaterialTextView) activity.findViewById(R.id.upgrade)).setVisibility(View.GONE);

                ((WebView) activity.findViewById(R.id.unlimited)).setBackgroundColor(0);

                ((WebView) activity.findViewById(R.id.subscriptionBenefits)).setBackgroundColor(0);

                ((WebView) activity.findViewById(R.id.unlimited)).loadDataWithBaseURL(null, Objects.requireNonNull(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getDescription()), "text/html", "utf-8", null);

                ((WebView) activity.findViewById(R.id.subscriptionBenefits)).loadDataWithBaseURL(null, Objects.requireNonNull(((UpgradeSubscriptionData) AppUtils.upgradeSubscriptions.get(0)).getSubDesc()), "text/html", "utf-8", null);

                ((RecyclerView) activity.findViewById(R.id.upgradeRecyclerView)).setAdapter(new UpgradePlansAdapter(activity, AppUtils.upgradeSubscriptionDetails, new PlanClickListener(activity)));
            } else {
                // The body may be null here, for example on an empty success answer, and then
                // the HTTP status message is shown in the toast instead.
                AppUtils.INSTANCE.showToast(activity, String.valueOf(response.body() != null ? response.body().getMessage() : response.message()));
                // The activity's back handling runs right after the toast, instead of any plan
                // data being shown.
                activity.onBackPressed();
            }
        }
    }
    /**
     * Retrofit calls this when the request could not be made or its answer could not be processed;
     * loading is hidden before openNoInternet is called.
     */
    @Override
    public void onFailure(Call<UpgradeSubscriptionData> call, Throwable t) {
        // Hide loading.
        AppUtils.INSTANCE.showLoading(activity, false);
        // Open no internet activity
        AppUtils.INSTANCE.openNoInternet(activity);
    }

    public UpgradeSubscriptionCallback(UpdateSubscriptionActivity updateSubscriptionActivity) {
        this.activity = updateSubscriptionActivity;
    }
}
