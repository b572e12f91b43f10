// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (firebase-iid). Firebase is not
// served by Maven Central here and needs Google Play services and a configured FirebaseApp, so it
// can't run under Robolectric. This one makes one token per process (a generated string) and hands
// it out through a completed play-services Task, whose listeners run on the main looper.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        token = id + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String id = this.id;
        final String token = this.token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    /** The token for a sender and scope (blocking in the SDK; immediate here). */
    public String getToken(String senderId, String scope) {
        // Sender and scope are ignored: every pair gets the same token, where the SDK issues one
        // per sender and scope.
        return token;
    }

    // ---- what a test can read ----

    /** The token this process hands out. */
    public String getToken() {
        // The SDK's no-argument getToken may return null before a token exists; here the token is
        // always ready.
        return token;
    }

    /** Forgets the instance, so the next one makes a new token (for a test's setup). */
    public static synchronized void reset() {
        instance = null;
    }
}
