// Stand-in for the MoEngage in-app module's request to show an in-app (named
// inapp.action.events.ShowInAppEvent in the code). The MoEngage SDK is not served by Maven Central and
// can't run here. Handed to the TaskHandler, it asks the InAppController to show.
package com.moengage.inapp.internal;

import android.content.Context;

import com.moengage.core.internal.executor.Executable;

public final class ShowInAppEvent implements Executable {
    public final Context context;

    public ShowInAppEvent(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        InAppController.getInstance().showInApp(context);
    }
}
