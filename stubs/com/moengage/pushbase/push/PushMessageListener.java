// Stand-in for the MoEngage push module's com.moengage.pushbase.push.PushMessageListener, which builds
// and shows a notification for each push. The MoEngage SDK is not served by Maven Central and can't run
// here. This one keeps each payload handed to it (process-wide) where a test can read it and hands it to
// the app's copy of the SDK's notification task (app.push.helper.NotificationTask), which checks it and
// has NotificationDispatcher show it.
package com.moengage.pushbase.push;

import android.content.Context;
import android.os.Bundle;

import app.push.helper.NotificationTask;

import java.util.ArrayList;
import java.util.List;

public class PushMessageListener {
    private static final List<Bundle> handled = new ArrayList<>();

    public PushMessageListener() {
    }

    public void handlePushPayload(Context context, Bundle payload) {
        synchronized (handled) {
            handled.add(new Bundle(payload));
        }
        new NotificationTask(payload, context).execute();
    }

    /** The payloads handled so far, oldest first. */
    public static List<Bundle> getHandledPayloads() {
        synchronized (handled) {
            return new ArrayList<>(handled);
        }
    }
}
