/*
 * Handles the reply to a token update. A valid response whose status code is exactly "200" sets
 * the shared AppUtils.tokenUpdatedFlag to "updateFirebaseToken". Failures and any other codes
 * leave the flag as it was.
 */
package app.home.adapter;

import com.garnero.app.model.UserDetailsData;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateTokenCallback implements Callback<UserDetailsData> {

    @Override
    public void onFailure(@NotNull Call<UserDetailsData> call, @NotNull Throwable t) {

    }

    @Override
    public void onResponse(@NotNull Call<UserDetailsData> call, @NotNull Response<UserDetailsData> response) {

        if (!ResponseUtils.validate(call, "call", response, "response")) {
            return;
        }
        UserDetailsData userDetailsData = response.body();
        // A null body gives null here, which does not match "200".
        if (Intrinsics.areEqual(userDetailsData == null ? null : userDetailsData.getStatus_code(), "200")) {
            AppUtils.tokenUpdatedFlag = "updateFirebaseToken";
        }
    }
}
