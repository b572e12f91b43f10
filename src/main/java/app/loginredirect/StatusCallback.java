/*
 * Handles the reply to a status request from the details screen and, on success, reloads the
 * program. An HTTP success with status code "200" clears the activity's shouldRefresh flag. It
 * then loads the program either through the view model or by a direct fetch, depending on the
 * shared program type. Any other reply does nothing, and a failure opens the no-internet screen.
 */
package app.loginredirect;

import com.garnero.app.model.UserDetailsData;
import com.garnero.app.programsection.DetailsActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StatusCallback implements Callback<UserDetailsData> {

    @NotNull
    public final DetailsActivity activity;

    public StatusCallback(@NotNull DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override // retrofit2.Callback
    public void onFailure(@NotNull Call<UserDetailsData> retrofitCall, @NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }

    @Override // retrofit2.Callback
    public void onResponse(@NotNull Call<UserDetailsData> retrofitCall, @NotNull Response<UserDetailsData> retrofitResponse) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
        if (retrofitResponse.isSuccessful()) {
            UserDetailsData body = retrofitResponse.body();
            if (Intrinsics.areEqual(body == null ? null : body.getStatus_code(), "200")) {
                // Cleared before the reload starts; for any other reply the flag keeps its value.
                this.activity.shouldRefresh = false;
                // The program type "0" selects the view model path; any other value fetches the
                // details directly.
                if (Intrinsics.areEqual(AppUtils.programType, "0")) {
                    // The branch reads AppUtils.programType, while both calls pass the activity's
                    // own programId and programType fields.
                    DetailsActivity detailsActivity = this.activity;
                    detailsActivity.initViewModel(detailsActivity.programId, detailsActivity.programType);
                } else {
                    DetailsActivity detailsActivity = this.activity;
                    detailsActivity.fetchProgramDetails(detailsActivity.programId, detailsActivity.programType);
                }
            }
        }
    }
}
