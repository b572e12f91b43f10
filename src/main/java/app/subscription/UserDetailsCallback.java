/*
 * Stores the download-enabled flag from the user details reply in the app preferences when the
 * call succeeds with status code "200". Any other reply, or a network failure, leaves the stored
 * flag unchanged.
 */
package app.subscription;

import com.garnero.app.model.UserDetailsData;
import app.util.AppPreferencesProvider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * A callback that reacts to the result of the call for getting the details of the
 * current user.
 */
public final class UserDetailsCallback implements Callback<UserDetailsData> {
    @Override
    public void onResponse(final Call<UserDetailsData> call,
                  final Response<UserDetailsData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        if (!response.isSuccessful()) return;
        // The comparison is case-sensitive (ignoreCase false) and returns false for a null status
        // code, so such replies are ignored.
        if (!kotlin.text.StringsKt.equals(response.body().getStatus_code(), "200", false)) return;

        final boolean download = response.body().isDownloadEnabled();
        AppPreferencesProvider.getAppPreferences().setDownloadEnabled(download);
    }

    @Override
    public void onFailure(final Call<UserDetailsData> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
