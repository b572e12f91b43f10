/*
 * Stores the server's download-enabled flag in app preferences after a user check, the one
 * FreeTrialActivationCallback sends.
 */
package app.goals;

import common.helpers.ResponseUtils;

import com.garnero.app.model.UserDetailsData;
import app.util.AppPreferencesProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserDetailsCallback2 implements Callback<UserDetailsData> {
    @Override
    public void onResponse(final Call<UserDetailsData> call, final Response<UserDetailsData> response) {
        if (!ResponseUtils.validate(call, "call", response, "response")) return;
        // If validation passes but the body is null, checkNotNull throws here.
        UserDetailsData body = response.body();
        Intrinsics.checkNotNull(body);
        // The comparison is case-sensitive (false flag).
        if (StringsKt.equals(body.getStatus_code(), "200", false)) {
            UserDetailsData body1 = response.body();
            Intrinsics.checkNotNull(body1);
            boolean enabled = body1.isDownloadEnabled();
            // Only a "200" status writes the flag. Other statuses and failures leave the stored
            // value unchanged.
            AppPreferencesProvider.getAppPreferences().setDownloadEnabled(enabled);
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
