// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (firebase-messaging), which is not
// served by Maven Central here and can't run under Robolectric. Holds a message's data: the string
// extras Firebase delivers, minus Firebase's own keys.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    /**
     * The SDK builds messages from a map through RemoteMessage.Builder rather than this
     * constructor; this one copies the map.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public RemoteMessage(Bundle extras) {
        Map<String, String> map = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")) {
                map.put(key, (String) value);
            }
        }
        this.data = Collections.unmodifiableMap(map);
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
