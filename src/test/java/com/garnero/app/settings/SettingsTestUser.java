/*
 * Helpers for settings tests: store writes a user into shared preferences the way sign-in leaves
 * it, and idleUntil runs the main looper until a condition holds, so a test can wait for replies
 * that Retrofit delivers on the main thread.
 */
package com.garnero.app.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garnero.backend.BackendServer;

import java.util.function.BooleanSupplier;

import app.util.SharedPrefUtils;

/** What the sign-in flow leaves on the phone for a user, and a wait for the server's reply. */
final class SettingsTestUser {
    private SettingsTestUser() {
    }

    /** Stores the user as the sign-in screens do (SharedPrefUtils.saveSharedPrefData). */
    static void store(Context ctx, BackendServer.User u, String loginTaken, boolean facebook, boolean google) {
        // The user type is always "ExistingUser", and the two social flags are stored as the text
        // "true" or "false".
        SharedPrefUtils.saveSharedPrefData(ctx, u.mobile, u.name, u.id, u.email, u.dob, u.gender, u.country,
                u.countryCode, "ExistingUser", loginTaken, "", String.valueOf(facebook), String.valueOf(google));
    }

    /** Runs the main looper until done holds (Retrofit answers on the main thread), at most 5 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of a 50 ms sleep give the 5 s cap. The loop ends quietly if done never holds,
        // so the caller has to assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
