/*
 * Loads the logout comment list from the server into the shared AppUtils.logoutComments list,
 * replacing what it held before. A network failure opens the no-internet screen.
 */
package app.profile.update;

import com.garnero.app.model.LogoutComments;
import com.garnero.app.settings.ProfileActivity;

import app.util.AppUtils;

import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LogoutCommentsCallback implements Callback<ArrayList<LogoutComments>> {
    public final ProfileActivity activity;

    public LogoutCommentsCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onFailure(Call<ArrayList<LogoutComments>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }

    @Override
    public void onResponse(Call<ArrayList<LogoutComments>> call, Response<ArrayList<LogoutComments>> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils appUtils = AppUtils.INSTANCE;
            // Clearing before adding keeps entries from piling up across repeated loads; when
            // validate returns false, the stored list is left unchanged.
            AppUtils.logoutComments.clear();
            AppUtils.logoutComments.addAll(response.body());
        }
    }
}
