// Stand-in for the MoEngage Firebase add-on's com.moengage.firebase.MoEFireBaseHelper (hands the FCM
// token and push payloads to MoEngage). The MoEngage SDK is not served by Maven Central and can't run
// here. This one keeps the tokens and payloads it is given in memory where a test can read them.
package com.moengage.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoEFireBaseHelper {
    private static MoEFireBaseHelper instance;

    private final List<String> tokens = new ArrayList<>();
    private final List<Map<String, String>> payloads = new ArrayList<>();

    private MoEFireBaseHelper() {
    }

    public static synchronized MoEFireBaseHelper getInstance() {
        if (instance == null) instance = new MoEFireBaseHelper();
        return instance;
    }

    /** Registers the app's push token; a null or blank token is ignored, as the SDK does. */
    public synchronized void passPushToken(Context context, String token) {
        if (context == null || token == null || token.trim().isEmpty()) return;
        tokens.add(token);
    }

    public synchronized void passPushPayload(Context context, Map<String, String> payload) {
        if (context == null || payload == null) return;
        payloads.add(Collections.unmodifiableMap(new HashMap<>(payload)));
    }

    // ---- what a test can read ----

    /** Every token passed, oldest first. */
    public synchronized List<String> getPassedTokens() {
        return new ArrayList<>(tokens);
    }

    /** The last token passed, or null. */
    public synchronized String getPushToken() {
        return tokens.isEmpty() ? null : tokens.get(tokens.size() - 1);
    }

    public synchronized List<Map<String, String>> getPassedPayloads() {
        return new ArrayList<>(payloads);
    }

    /** Forgets everything recorded (for a test's setup). */
    public static synchronized void reset() {
        instance = null;
    }
}
