/*
 * Finishes a logout once the server confirms it with status "200". The callback resets the
 * Mixpanel identity and deletes the download rows in a coroutine. It also empties the program
 * table, asks ExoDownloadService to remove all downloads and clears both preference stores. It
 * then logs the user out of analytics, opens LoginActivity, blanks the cached user values in
 * AppUtils and finishes the profile screen. Every reply hides the loader first. A network failure
 * also opens the no-internet screen.
 */
package app.profile.update;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.offline.DownloadService;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.settings.ProfileActivity;
import com.garnero.app.splashloginsignup.LoginActivity;
import com.garnero.app.utility.ExoDownloadService;

import app.analytics.AnalyticsService;
import app.data.db.DeleteAllCoroutine;
import app.data.db.DownloadsViewModel;
import app.loginredirect.ProgramDetailViewModel;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LogoutCallback implements Callback<UserDetailsData> {
    public final ProfileActivity activity;

    public LogoutCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils appUtils = AppUtils.INSTANCE;
        appUtils.showLoading(this.activity, false);
        appUtils.openNoInternet(this.activity);
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppUtils appUtils = AppUtils.INSTANCE;
        // The loader is hidden before the status check, so every response path ends with it off,
        // including replies that are otherwise ignored.
        appUtils.showLoading(this.activity, false);
        if (response.isSuccessful()) {
            UserDetailsData userDetailsData = response.body();
            // An unsuccessful HTTP reply, or any status other than "200", leaves the user logged
            // in with no message shown.
            if (Intrinsics.areEqual(userDetailsData == null ? null : userDetailsData.getStatus_code(), "200")) {
                MixpanelAPI mixpanelAPI = this.activity.mixpanel;
                // A null mixpanel, profileViewModel or analyticsService aborts with
                // UninitializedPropertyAccessException, and steps already done stay done. For
                // example, a null analyticsService is found only after both preference stores have
                // been cleared.
                if (mixpanelAPI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mixpanelAPI");
                    throw null;
                }
                mixpanelAPI.reset();
                ProfileActivity activity2 = this.activity;
                DownloadsViewModel downloadsViewModel = activity2.getViewModel();
                Objects.requireNonNull(downloadsViewModel);
                // The rows are deleted asynchronously in the view model's scope, and the code
                // below does not wait for that delete to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(downloadsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new DeleteAllCoroutine(downloadsViewModel).run(continuation));
                ProgramDetailViewModel programDetailViewModel = activity2.profileViewModel;
                if (programDetailViewModel != null) {
                    programDetailViewModel.nukeProgramTable();
                    // The false argument is the foreground flag of buildRemoveAllDownloadsIntent.
                    activity2.startService(DownloadService.buildRemoveAllDownloadsIntent(activity2, ExoDownloadService.class, false));
                    ProfileActivity activity3 = this.activity;
                    Objects.requireNonNull(activity3);
                    // Both the app's own preference store and the default shared preferences are
                    // emptied, and apply writes these changes asynchronously.
                    SharedPreferences.Editor edit = AppPreferencesProvider.getAppPreferences().preferences.edit();
                    edit.clear();
                    edit.apply();
                    Intrinsics.checkNotNullParameter(activity3, "ctx");
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity3);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(ctx)");
                    SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
                    edit2.clear();
                    edit2.apply();
                    AnalyticsService analyticsService = this.activity.analyticsService;
                    if (analyticsService != null) {
                        analyticsService.logoutUser();
                        // LoginActivity is started before the cached AppUtils strings and lists
                        // are emptied and this activity finishes, so the next session starts with
                        // blank user data.
                        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                        AppUtils.userImage = "";
                        AppUtils.userCity = "";
                        AppUtils.userAge = "";
                        AppUtils.liveLoadedFlag = "";
                        AppUtils.chooseTrainerLoadedFlag = "";
                        AppUtils.downloadingId = "";
                        AppUtils.filterOptions.clear();
                        AppUtils.goalsList.clear();
                        this.activity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalyticsService");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mProgramDetailViewModelView");
                throw null;
            }
        }
    }
}
