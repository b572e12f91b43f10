// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (firebase-messaging), which is not
// served by Maven Central here and can't run under Robolectric. The code only passes it around and
// prints it.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
