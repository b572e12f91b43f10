/*
 * Handles the user-check response that is sent while the free-trial success sheet is shown. Only a
 * valid body whose status code contains "200" stores the server's download-enabled flag in the app
 * preferences. Failures and any other response leave the stored flag unchanged.
 */
package app.home.adapter;

import com.garnero.app.model.UserDetailsData;
import app.util.AppPreferencesProvider;
import common.helpers.ResponseUtils;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DownloadSettingCallback implements Callback<UserDetailsData> {

    @Override
    public void onFailure(@NotNull Call<UserDetailsData> call, @NotNull Throwable t) {

    }

    @Override
    public void onResponse(@NotNull Call<UserDetailsData> call,
                           @NotNull Response<UserDetailsData> response) {

        // Uses a case-sensitive contains check rather than equality, so "200" and "status 200"
        // both pass. Any failed check returns before the preferences are touched.
        if (!ResponseUtils.validate(call, "call", response, "response") ||
                response.body() == null ||
                !StringsKt.contains(
                        response.body().getStatus_code(), "200", false)
        ) {
            return;
        }

        boolean downloadEnabled = response.body().isDownloadEnabled();

        AppPreferencesProvider.getAppPreferences().setDownloadEnabled(downloadEnabled);
    }
}
