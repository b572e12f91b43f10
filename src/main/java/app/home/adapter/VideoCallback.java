/*
 * Handles the video-details response for a deep link opened from the home fragment. Both a failure
 * and a validated response first call showLoading with false; a failure then opens the no-internet
 * screen. A "200" response opens the program details screen when a deep-link program id is set. It
 * then starts the media player with the body's video fields plus the shared deep-link id and type.
 * Any other status shows a "Failed" toast, clears the shared deep-link id and type, and re-runs
 * the fragment's onStart.
 */
package app.home.adapter;

import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garnero.app.bottomnavigation.ui.home.HomeFragment;
import com.garnero.app.model.FirebaseVideoDataClass;
import com.garnero.app.model.MediaPlayerDataClass;
import com.garnero.app.programsection.DetailsActivity;
import app.util.AppUtils;
import app.util.MediaPlayerLauncher;
import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoCallback implements Callback<FirebaseVideoDataClass> {
    public final HomeFragment homeFragment;

    public VideoCallback(@NotNull HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFailure(@NotNull Call<FirebaseVideoDataClass> call, @NotNull Throwable t) {

        AppUtils appUtils = AppUtils.INSTANCE;
        // requireActivity throws if the fragment has detached before the failure is reported.
        FragmentActivity activity = homeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        appUtils.showLoading(activity, false);
        FragmentActivity activity1 = homeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
        appUtils.openNoInternet(activity1);
    }

    @Override
    public void onResponse(@NotNull Call<FirebaseVideoDataClass> call, @NotNull Response<FirebaseVideoDataClass> response) {
        if (!ResponseUtils.validate(call, "call", response, "response")) {
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        FragmentActivity activity = homeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        appUtils.showLoading(activity, false);
        FirebaseVideoDataClass firebaseVideoDataClass = response.body();
        // This is an exact match on "200"; a null body gives null and takes the "Failed" branch.
        if (Intrinsics.areEqual(firebaseVideoDataClass == null ? null : firebaseVideoDataClass.getStatus_code(), "200")) {

            String str = AppUtils.deepLinkProgramId;

            // The details screen opens only when a deep-link program id is set; the player below is
            // started independently.
            if (str != null) {
                // The details intent carries the deep-link program id and type. setFlags replaces
                // any existing flags with FLAG_ACTIVITY_NO_ANIMATION.
                homeFragment.requireActivity().startActivity(new Intent(homeFragment.requireContext(),
                        DetailsActivity.class)
                        .putExtra("value", AppUtils.deepLinkProgramId)
                        .putExtra("type", AppUtils.deepLinkProgramType)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }

            ContextWrapper contextWrapper = homeFragment.contextWrapper;

            // When the fragment's contextWrapper is null, no player starts, even if the details
            // screen was opened above.
            if (contextWrapper != null) {
                FirebaseVideoDataClass firebaseVideoDataClass1 = response.body();
                // Each field is read from response.body() again, so a null body gives null for
                // each one. The bookmarked flag goes through String.valueOf, so true becomes
                // "true" and null becomes "null". The deep-link id and type come from the shared
                // AppUtils fields, not from the body.
                MediaPlayerDataClass mediaPlayerDataClass = new MediaPlayerDataClass(
                        firebaseVideoDataClass1 == null ? null : firebaseVideoDataClass1.getVideoURL(),
                        AppUtils.deepLinkId,
                        String.valueOf((firebaseVideoDataClass1 = response.body()) == null ? null : firebaseVideoDataClass1.isBookmarked()),
                        "",
                        (firebaseVideoDataClass1 = response.body()) == null ? null : firebaseVideoDataClass1.getGifURL(),
                        AppUtils.deepLinkType,
                        (firebaseVideoDataClass1 = response.body()) == null ? null : firebaseVideoDataClass1.getName(),
                        (firebaseVideoDataClass1 = response.body()) == null ? null : firebaseVideoDataClass1.getShare_link(),
                        "",
                        (firebaseVideoDataClass1 = response.body()) == null ? null : firebaseVideoDataClass1.getImage(),
                        "",
                        "", null, false, null, null);

                MediaPlayerLauncher.startMediaPlayer(contextWrapper, mediaPlayerDataClass);
            }
        } else {
            FragmentActivity activity1 = homeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
            AppUtils.INSTANCE.showToast(activity1, "Failed");
            // Both values are set to empty strings rather than null before onStart runs again.
            AppUtils.deepLinkType = "";
            AppUtils.deepLinkId = "";
            // onStart is called directly so the fragment's start logic runs again with the cleared
            // deep-link values.
            homeFragment.onStart();
        }
    }
}
