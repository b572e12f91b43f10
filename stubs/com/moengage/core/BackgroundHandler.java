// Stand-in for the MoEngage SDK's app-background notifier (named com.pushsdk.core.BackgroundHandler in
// the code). The MoEngage SDK is not served by Maven Central and can't run here. MoEngage.initialise
// watches the app's Activities; when the last started one stops, the listeners are told.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.listeners.BackgroundListener;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundHandler {
    private static final BackgroundHandler instance = new BackgroundHandler();

    private final List<BackgroundListener> listeners = new ArrayList<>();

    private BackgroundHandler() {
    }

    public static BackgroundHandler getInstance() {
        return instance;
    }

    public synchronized void addListener(BackgroundListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    void notifyGoingToBackground(Context context) {
        List<BackgroundListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (BackgroundListener l : copy) l.goingToBackground(context);
    }
}
