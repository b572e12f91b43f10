/*
 * Handles the response to a free-trial activation for the home fragment. When the body's status
 * code equals "200", it logs a "free_trial_activated" event to the app's analytics service and as
 * a Branch user action with the user id. It also sets the MoEngage app status to INSTALL and shows
 * a bottom sheet that cannot be cancelled, with the server's title and message. Showing the sheet
 * also sends a user-check request; DownloadSettingCallback handles its reply, and
 * DismissClickListener handles the sheet's button. Failed, cancelled or non-"200" calls show
 * nothing.
 */
package app.home.adapter;

import android.annotation.SuppressLint;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.AppStatus;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import app.api.ApiClient;
import com.garnero.app.bottomnavigation.ui.home.HomeFragment;
import com.garnero.app.model.ActivateFreeTrial;
import common.helpers.ResponseUtils;
import app.util.SharedPrefUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeTrialCallback implements Callback<ActivateFreeTrial> {
    public final HomeFragment homeFragment;

    /**
     * Used only as the "user_id" value in the Branch action data.
     */
    public final String userId;

    public FreeTrialCallback(@NotNull HomeFragment homeFragment, String userId) {
        this.homeFragment = homeFragment;
        this.userId = userId;
    }

    @Override
    public void onFailure(@NotNull Call<ActivateFreeTrial> call, @NotNull Throwable t) {

    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(@NotNull Call<ActivateFreeTrial> call, @NotNull Response<ActivateFreeTrial> response) {
        try {
            if (!ResponseUtils.validate(call, "call", response, "response") || call.isCanceled()) {
                return;
            }

            ActivateFreeTrial activateFreeTrial = response.body();

            // This is an exact match on "200", unlike the contains check in
            // DownloadSettingCallback. A null body gives null here, which fails the comparison.
            if (Intrinsics.areEqual(activateFreeTrial == null ? null : activateFreeTrial.getStatusCode(), "200")) {
                ActivateFreeTrial it = response.body();
                Intrinsics.checkNotNull(it);
                Intrinsics.checkNotNullExpressionValue(it, "response.body()!!");

                // The analytics event carries the trial period, start date and end date exactly as
                // the body holds them.
                Map<String, String> properties = MapsKt.mapOf(
                        new Pair("trial_period", it.getTrialPeriod()),
                        new Pair("start_date", it.getStartDate()),
                        new Pair("end_date", it.getEndDate())
                );

                AnalyticsService analyticsService = homeFragment.analyticsService;
                // If the fragment's analyticsService is null, the Kotlin uninitialized-property
                // exception is thrown. In that case no Branch action, status change or sheet
                // follows.
                if (analyticsService != null) {
                    analyticsService.trackEvent(new AnalyticsEvent(
                            "free_trial_activated",
                            "",
                            null,
                            null,
                            null,
                            properties,
                            null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
                    // This line is never reached, because
                    // throwUninitializedPropertyAccessException always throws; it only marks the
                    // branch as ending.
                    throw null;
                }

                // The Branch data wraps each value in String.valueOf, so a missing field becomes
                // the text "null" rather than being left out. For example, a null trial period is
                // sent as "null".
                JSONObject jsonObject = new JSONObject();

                ActivateFreeTrial activateFreeTrial1 = response.body();

                jsonObject.put("trial_period", String.valueOf(activateFreeTrial1 == null ? null : activateFreeTrial1.getTrialPeriod()));

                ActivateFreeTrial activateFreeTrial2 = response.body();

                jsonObject.put("start_date", String.valueOf(activateFreeTrial2 == null ? null : activateFreeTrial2.getStartDate()));

                ActivateFreeTrial activateFreeTrial3 = response.body();

                jsonObject.put("end_date", String.valueOf(activateFreeTrial3 == null ? null : activateFreeTrial3.getEndDate()));

                jsonObject.put("user_id", userId);

                // Both calls need the fragment's context, and requireContext throws if the
                // fragment has detached.
                io.branch.referral.Branch.getInstance(homeFragment.requireContext()).userCompletedAction("free_trial_activated", jsonObject);
                MoEHelper.getInstance(homeFragment.requireContext()).setAppStatus(AppStatus.INSTALL);

                ActivateFreeTrial activateFreeTrial4 = response.body();
                // A null title or message shows on the sheet as the text "null", because
                // String.valueOf is used.
                String title = String.valueOf(activateFreeTrial4 == null ? null : activateFreeTrial4.getTitle());

                ActivateFreeTrial activateFreeTrial5 = response.body();
                String message = String.valueOf(activateFreeTrial5 == null ? null : activateFreeTrial5.getMessage());

                showSuccessDialog(title, message);

            }
        } catch (JSONException e) {
            // sneakyThrow always throws, so this throw never runs. The JSONException that put can
            // raise propagates unchanged as an unchecked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reuses the payment-success layout for the free-trial sheet. The purchase text shows the
     * title and the email text shows the message; the program name is hidden but keeps its space,
     * and both payment-id views are collapsed.
     */
    private void showSuccessDialog(String title, String message) {
        final BottomSheetDialog dialog = new BottomSheetDialog(homeFragment.requireContext());

        dialog.setContentView(
                homeFragment.getLayoutInflater()
                        .inflate(R.layout.payment_success_dialog, null)
        );
        // Back presses and outside touches do not close the sheet; only the button's listener
        // dismisses it.
        dialog.setCancelable(false);

        MaterialTextView paymentId = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.payment_id, "dialog.findViewById<MaterialTextView>(R.id.payment_id)!!");
        MaterialTextView email = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.email, "dialog.findViewById<MaterialTextView>(R.id.email)!!");
        MaterialTextView idText = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.purchasing_id, "dialog.findViewById<MaterialTextView>(R.id.purchasing_id)!!");
        MaterialTextView purchaseText = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.purchasing, "dialog.findViewById<MaterialTextView>(R.id.purchasing)!!");
        MaterialTextView programName = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.programName, "dialog.findViewById<MaterialTextView>(R.id.programName)!!");
        MaterialButton msg = (MaterialButton) ResponseUtils.findRequiredView(dialog, R.id.continuee, "dialog.findViewById<MaterialButton>(R.id.continuee)!!");

        msg.setText(homeFragment.getResources().getString(R.string.okay));
        purchaseText.setText(title);
        email.setText(message);
        // INVISIBLE keeps the program name's space in the layout, while the GONE views below take
        // no space at all.
        programName.setVisibility(MaterialTextView.INVISIBLE);
        paymentId.setVisibility(MaterialTextView.GONE);
        idText.setVisibility(MaterialTextView.GONE);
        email.setVisibility(MaterialTextView.VISIBLE);

        JsonObject jsonBuilder = new JsonObject();

        try {
            // The saved user id goes into the "userid" field. String.valueOf turns a null id into
            // the text "null".
            jsonBuilder.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(homeFragment.requireContext()).getUserId()));
        } catch (Exception e) {
            // only a JSONException is handled here; anything else propagates
            if (!(e instanceof JSONException)) {
                throw e;
            }
            e.printStackTrace();
        }

        // The request is queued before the sheet is shown, and its reply updates the download
        // preference later, on its own.
        ApiClient.createApi()
                .checkUser(jsonBuilder)
                .enqueue(new DownloadSettingCallback());

        msg.setOnClickListener(new DismissClickListener(dialog));

        dialog.show();
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does no check and the original checked exception is
        // thrown as it is.
        throw (T) thrown;
    }
}
