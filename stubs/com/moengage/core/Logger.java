// Stand-in for the MoEngage SDK's logger (com.moengage.core.Logger); the code names it under several
// packages (core.internal.logger.Logger/Logger2, com.pushsdk/com.sdk/sdk.mobile/sdk.modules ...Logger2,
// app.core.internal.logger.Logger, i.i.b.g.r.g_2), all pointed here. The MoEngage SDK is not served by
// Maven Central and can't run here. Writes to android.util.Log under the tag "MoEngage".
package com.moengage.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MoEngage";

    private Logger() {
    }

    /** Verbose. */
    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    /** Information. */
    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** Warning. */
    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    /** Error. */
    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** Error with its cause. */
    public static void e(String message, Throwable t) {
        Log.e(TAG, String.valueOf(message), t);
    }
}
