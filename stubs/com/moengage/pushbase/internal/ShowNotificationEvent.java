// Stand-in for the MoEngage push module's request to show a push (named
// app.push.helper.events.ShowNotificationEvent in the code). The MoEngage SDK is not served by Maven
// Central and can't run here. Handed to the TaskHandler, it gives the payload to a PushMessageListener
// off the main thread.
package com.moengage.pushbase.internal;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.executor.Executable;
import com.moengage.pushbase.push.PushMessageListener;

public final class ShowNotificationEvent implements Executable {
    public final Context context;
    public final String name;
    public final Bundle payload;

    public ShowNotificationEvent(Context context, String name, Bundle payload) {
        this.context = context;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public void execute() {
        new PushMessageListener().handlePushPayload(context, payload);
    }
}
