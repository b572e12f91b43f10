package app.goals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.moe.pushlibrary.MoEHelper;
import com.garnero.app.R;
import com.garnero.app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import app.api.ApiClient;
import com.garnero.app.model.ActivateFreeTrial;
import app.util.SharedPrefUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import s.a0;

/**
 * Callback for the free-trial activation request; on a "200" status it logs analytics, shows a
 * success dialog and refreshes user details.
 */
public final class FreeTrialActivationCallback implements s.f_2<ActivateFreeTrial> {
    public final String userId;
    public final GoalsSuggestionResult activity;

    public FreeTrialActivationCallback(String userId, GoalsSuggestionResult activity) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void a(final s.d<ActivateFreeTrial> call, final a0<ActivateFreeTrial> response) {
        try {
            // Returns early when the helper reports the call or response unusable; no dialog or
            // event is produced then.
            if (!i.a.b.a.a.Z(call, "call", response, "response")) return;
            // Any status other than the string "200", including a missing body, does nothing at
            // all.
            if (m.q.b.j_2.a(response.b == null ? null : response.b.getStatusCode(), "200")) {
                JSONObject params = new JSONObject();
                // String.valueOf turns a missing field into the text "null", so the event still
                // carries every key.
                params.put("trial_period", String.valueOf(response.b == null ? null : response.b.getTrialPeriod()));
                params.put("start_date", String.valueOf(response.b == null ? null : response.b.getStartDate()));
                params.put("end_date", String.valueOf(response.b == null ? null : response.b.getEndDate()));
                // userId is added as given and is not converted with String.valueOf.
                params.put("user_id", userId);
                k.a.a.d.i(activity).v("free_trial_activated", params);
                ActivateFreeTrial body = response.b;
                // From here on the body is required to be non-null; the status check above already
                // needed a body to equal "200".
                m.q.b.j_2.c(body);
                m.q.b.j_2.d(body, "response.body()!!");
                ActivateFreeTrial data = body;
                m.g_2[] pairs = new m.g_2[]{
                        new m.g_2<>("trial_period", data.getTrialPeriod()),
                        new m.g_2<>("start_date", data.getStartDate()),
                        new m.g_2<>("end_date", data.getEndDate())};
                // Unlike the JSON params above, these values are passed as-is, with no conversion
                // to strings.
                Map parameters = m.m.e.l(pairs);
                AnalyticsService analyticsService = activity.mAnalyticsService;
                // The activity must have had its analytics service set before this response
                // arrives, otherwise this throws.
                if (analyticsService == null) {
                    m.q.b.j_2.l("mAnalyticsService");
                    throw null;
                }
                // The trailing 92 is passed to the event constructor unchanged alongside the null
                // arguments.
                analyticsService.trackEvent(new AnalyticsEvent("free_trial_activated", "", null, null, null, parameters, null, 92));
                MoEHelper.a(activity).e(i.i.b.i.a.INSTALL);
                // Title and message become the text "null" when absent, and that text is then
                // shown in the dialog.
                String title = String.valueOf(response.b == null ? null : response.b.getTitle());
                String message = String.valueOf(response.b == null ? null : response.b.getMessage());
                i.e.a.e.i.c dialog = new i.e.a.e.i.c(activity);
                dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.payment_success_dialog, null));
                // Not cancelable, so the continue button is the way this dialog is closed.
                dialog.setCancelable(false);
                // Each lookup goes through the helper with a "!!" message, so a layout missing one
                // of these ids fails here.
                TextView paymentIdView = (MaterialTextView) i.a.b.a.a.I(dialog, R.id.payment_id,
                        "dialog.findViewById<MaterialTextView>(R.id.payment_id)!!");
                TextView emailView = (MaterialTextView) i.a.b.a.a.I(dialog, R.id.email,
                        "dialog.findViewById<MaterialTextView>(R.id.email)!!");
                TextView purchasingIdView = (MaterialTextView) i.a.b.a.a.I(dialog, R.id.purchasing_id,
                        "dialog.findViewById<MaterialTextView>(R.id.purchasing_id)!!");
                TextView purchasingView = (MaterialTextView) i.a.b.a.a.I(dialog, R.id.purchasing,
                        "dialog.findViewById<MaterialTextView>(R.id.purchasing)!!");
                TextView programNameView = (MaterialTextView) i.a.b.a.a.I(dialog, R.id.programName,
                        "dialog.findViewById<MaterialTextView>(R.id.programName)!!");
                Button continueButton = (MaterialButton) i.a.b.a.a.I(dialog, R.id.continuee,
                        "dialog.findViewById<MaterialButton>(R.id.continuee)!!");
                continueButton.setText(activity.getResources().getString(R.string.okay));
                purchasingView.setText(title);
                emailView.setText(message);
                // INVISIBLE keeps the program name's space in the layout, while GONE removes the
                // payment rows entirely.
                programNameView.setVisibility(View.INVISIBLE);
                paymentIdView.setVisibility(View.GONE);
                purchasingIdView.setVisibility(View.GONE);
                emailView.setVisibility(View.VISIBLE);
                i.e.d.r_2 requestBody = new i.e.d.r_2();
                try {
                    // This branch never runs; it only lets the catch clause name JSONException.
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The user id is read from the stored user, so a user must already be saved.
                    i.e.d.o_2 userIdValue = requestBody.c(String.valueOf(SharedPrefUtils.getUser(activity).getUserId()));
                    requestBody.a.put("userid", userIdValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Fetches user details so the download flag is refreshed after activation; the
                // result is handled by UserDetailsCallback2.
                ApiClient.createApi().getUserDetails(requestBody).i0(new UserDetailsCallback2());
                continueButton.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as JSONException are passed on unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void b(s.d<ActivateFreeTrial> call, Throwable t) {
        m.q.b.j_2.e(call, "call");
        m.q.b.j_2.e(t, "t");
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
