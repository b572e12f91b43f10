/*
 * Retrofit callback for the user-details save on the goals screen. It hides the loader on every
 * outcome and then branches. An HTTP success shows the body's message in a snackbar; if the body's
 * status_code is "200", it either returns to the screen that opened goals or marks onboarding done
 * and opens GoalsSuggestionResult, and otherwise it toasts the message and closes the activity. An
 * HTTP error toasts the response's status message, and a transport failure opens the no-internet
 * screen.
 */
package app.goals;

import com.garnero.app.goals.GoalsSuggestionResult;
import com.garnero.app.goals.GoalsActivity;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of saving user details from the goals screen; unsuccessful HTTP responses
 * hide the loader and show a toast.
 */
public final class GoalsUpdateCallback implements Callback<UserDetailsData> {
    public final GoalsActivity activity;

    public GoalsUpdateCallback(GoalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        // A null call or response throws here, before any UI work.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            AppUtils instance = AppUtils.INSTANCE;
            instance.showLoading(this.activity, false);
            UserDetailsData body = response.body();
            // A missing body or message shows the text "null", since String.valueOf turns null
            // into that word.
            String message = String.valueOf(body == null ? null : body.getMessage());
            ConstraintLayout goals_view = (ConstraintLayout) this.activity.findViewById(R.id.goals_view);
            // findViewById can return null. This check then throws instead of passing null to
            // showSnackbar.
            Intrinsics.checkNotNullExpressionValue(goals_view, "goals_view");
            // The snackbar is shown before status_code is checked, so a non-200 body shows its
            // message twice: once as a snackbar and once as a toast.
            instance.showSnackbar(message, goals_view);
            UserDetailsData statusBody = response.body();
            // Success is judged by the body's status_code string equal to "200", not by the HTTP
            // status alone.
            if (Intrinsics.areEqual(statusBody == null ? null : statusBody.getStatus_code(), "200")) {
                // A non-empty goalsOpenedFrom means the flow was entered from elsewhere, so it
                // returns back instead of going on.
                if (AppUtils.goalsOpenedFrom.length() > 0) {
                    this.activity.onBackPressed();
                } else {
                    AppPreferencesProvider.getAppPreferences().setOnboardingCompleted(true);
                    // No finish() follows, so the goals screen stays on the back stack behind
                    // GoalsSuggestionResult.
                    this.activity.startActivity(new Intent(this.activity, GoalsSuggestionResult.class));
                }
            } else {
                UserDetailsData errorBody = response.body();
                instance.showToast(this.activity, String.valueOf(errorBody != null ? errorBody.getMessage() : null));
                // On a non-200 status code the toast appears and the activity closes.
                this.activity.finish();
            }
        } else {
            AppUtils.INSTANCE.showLoading(this.activity, false);
            // response.message() is the HTTP reason phrase, for example "Not Found" for a 404.
            // OkHttp leaves it empty over HTTP/2, where no reason phrase is sent.
            AppUtils.INSTANCE.showToast(this.activity, response.message());
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Every failure passed to onFailure takes this path, and the no-internet screen opens
        // before the loader is hidden.
        AppUtils.INSTANCE.openNoInternet(this.activity);
        AppUtils.INSTANCE.showLoading(this.activity, false);
    }
}
