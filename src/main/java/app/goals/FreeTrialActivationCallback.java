/*
 * Handles the server's reply to a free-trial activation request. On a "200" status it sends a
 * referral event, tracks an analytics event, updates the app status, shows a success bottom sheet
 * and sends a follow-up user-details request. Both events carry the trial period, start date and
 * end date from the response body, and the title and message fill the sheet. The sheet cannot be
 * cancelled, so DialogDismissListener on its continue button closes it. UserDetailsCallback2
 * handles the user-details reply.
 */
package app.goals;

import com.garnero.app.goals.GoalsSuggestionResult;
import common.helpers.ResponseUtils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.AppStatus;
import com.garnero.app.R;
import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import app.api.ApiClient;
import com.garnero.app.model.ActivateFreeTrial;
import app.util.SharedPrefUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeTrialActivationCallback implements Callback<ActivateFreeTrial> {
    /**
     * Sent as user_id in the referral event params.
     */
    public final String userId;
    /**
     * Supplies the context for the SDK calls and the dialog, plus the analyticsService used for
     * tracking.
     */
    public final GoalsSuggestionResult activity;

    public FreeTrialActivationCallback(String userId, GoalsSuggestionResult activity) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ActivateFreeTrial> call, final Response<ActivateFreeTrial> response) {
        try {
            // When validation fails the method returns quietly and nothing else happens for that
            // response.
            if (!ResponseUtils.validate(call, "call", response, "response")) return;
            // A missing body compares as null, so nothing is tracked or shown. Any status text
            // other than exactly "200" is ignored too.
            if (Intrinsics.areEqual(response.body() == null ? null : response.body().getStatusCode(), "200")) {
                JSONObject params = new JSONObject();
                // String.valueOf turns a missing field into the text "null", so the referral
                // params always carry all three keys.
                params.put("trial_period", String.valueOf(response.body() == null ? null : response.body().getTrialPeriod()));
                params.put("start_date", String.valueOf(response.body() == null ? null : response.body().getStartDate()));
                params.put("end_date", String.valueOf(response.body() == null ? null : response.body().getEndDate()));
                params.put("user_id", userId);
                io.branch.referral.Branch.getInstance(activity).userCompletedAction("free_trial_activated", params);
                ActivateFreeTrial body = response.body();
                // From here on the body is required. The analytics map holds the raw getter
                // values, which may be null, unlike the referral params.
                Intrinsics.checkNotNull(body);
                Intrinsics.checkNotNullExpressionValue(body, "response.body()!!");
                ActivateFreeTrial data = body;
                Pair[] pairs = new Pair[]{
                        new Pair<>("trial_period", data.getTrialPeriod()),
                        new Pair<>("start_date", data.getStartDate()),
                        new Pair<>("end_date", data.getEndDate())};
                Map parameters = MapsKt.mapOf(pairs);
                AnalyticsService analyticsService = activity.analyticsService;
                // If this activity field is still null, this throws and the dialog never appears.
                if (analyticsService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
                    throw null;
                }
                analyticsService.trackEvent(new AnalyticsEvent("free_trial_activated", "", null, null, null, parameters, null));
                MoEHelper.getInstance(activity).setAppStatus(AppStatus.INSTALL);
                String title = String.valueOf(response.body() == null ? null : response.body().getTitle());
                String message = String.valueOf(response.body() == null ? null : response.body().getMessage());
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.payment_success_dialog, null));
                // Back presses and outside taps cannot close the sheet, so the continue button is
                // its way out.
                dialog.setCancelable(false);
                TextView paymentIdView = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.payment_id,
                        "dialog.findViewById<MaterialTextView>(R.id.payment_id)!!");
                TextView emailView = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.email,
                        "dialog.findViewById<MaterialTextView>(R.id.email)!!");
                TextView purchasingIdView = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.purchasing_id,
                        "dialog.findViewById<MaterialTextView>(R.id.purchasing_id)!!");
                TextView purchasingView = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.purchasing,
                        "dialog.findViewById<MaterialTextView>(R.id.purchasing)!!");
                TextView programNameView = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.programName,
                        "dialog.findViewById<MaterialTextView>(R.id.programName)!!");
                Button continueButton = (MaterialButton) ResponseUtils.findRequiredView(dialog, R.id.continuee,
                        "dialog.findViewById<MaterialButton>(R.id.continuee)!!");
                continueButton.setText(activity.getResources().getString(R.string.okay));
                purchasingView.setText(title);
                emailView.setText(message);
                // The trial uses only the title and message rows. The payment id and purchasing id
                // rows are hidden and give up their space, while the program name row keeps its
                // space.
                programNameView.setVisibility(View.INVISIBLE);
                paymentIdView.setVisibility(View.GONE);
                purchasingIdView.setVisibility(View.GONE);
                emailView.setVisibility(View.VISIBLE);
                com.google.gson.JsonObject requestBody = new com.google.gson.JsonObject();
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The stored user id is sent as the userid property of the JSON request body.
                    requestBody.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(activity).getUserId()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This request runs while the dialog is showing, and its reply updates the stored
                // download flag.
                ApiClient.createApi().checkUser(requestBody).enqueue(new UserDetailsCallback2());
                continueButton.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
            }
        } catch (Throwable throwable) {
            // Any failure in the success path, including one from building the JSON params,
            // propagates out of onResponse unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onFailure(Call<ActivateFreeTrial> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
