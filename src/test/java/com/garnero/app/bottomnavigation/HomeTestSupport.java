/*
 * Shared helpers for the tab tests. signIn writes the preference record that sign-in leaves
 * behind. resetAppState clears the static AppUtils fields the tabs read and write. idleUntil pumps
 * the main looper until a condition holds. Tests call resetAppState, then signIn, before building
 * an Activity.
 */
package com.garnero.app.bottomnavigation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garnero.backend.BackendServer;

import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import app.util.SharedPrefUtils;

/** What sign-in leaves on the phone for a user, the tab caches reset, and a wait for the server's reply. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** Stores the user as the sign-in screens do (SharedPrefUtils.saveSharedPrefData). */
    public static void signIn(Context ctx, BackendServer.User u) {
        // Every user is stored with the same trailing values, so tests vary only what the
        // BackendServer.User carries.
        SharedPrefUtils.saveSharedPrefData(ctx, u.mobile, u.name, u.id, u.email, u.dob, u.gender, u.country,
                u.countryCode, "ExistingUser", "", "", "false", "false");
    }

    /** A fresh start: no tab loaded yet, no pending deep link, no token sent (AppUtils outlives an Activity). */
    public static void resetAppState() {
        // Strings go back to empty and selectedTab to 0, which the Home tests rely on to open on
        // Home. The lists are cleared in place, so any code holding these list objects sees them
        // empty.
        AppUtils.userImage = "";
        AppUtils.userCity = "";
        AppUtils.userAge = "";
        AppUtils.liveLoadedFlag = "";
        AppUtils.liveTimingsLoadedFlag = "";
        AppUtils.chooseTrainerLoadedFlag = "";
        AppUtils.deepLinkId = "";
        AppUtils.deepLinkType = "";
        AppUtils.tokenUpdatedFlag = "";
        AppUtils.liveClassTitle = "";
        AppUtils.selectedTab = 0;
        AppUtils.filterOptions.clear();
        AppUtils.homeItems.clear();
        AppUtils.homeBanners.clear();
        AppUtils.rescheduleTimes.clear();
        AppUtils.trainerTimings.clear();
    }

    /** Runs the main looper until done holds (Retrofit answers on the main thread), at most 5 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // This runs at most 100 rounds of a 50 ms sleep followed by an idle, about 5 s in all, and
        // then returns without failing, so callers must assert the condition themselves. idle()
        // runs only what is already queued and does not advance the looper clock.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
