// Stand-in for the MoEngage in-app module's request to show a campaign after its delay (named
// inapp.action.events.DelayedShowEvent in the code). The MoEngage SDK is not served by Maven Central and
// can't run here. Handed to the TaskHandler, it asks the InAppController to show.
package com.moengage.inapp.internal;

import android.content.Context;

import com.moengage.core.internal.executor.Executable;

public final class DelayedShowEvent implements Executable {
    public final Context context;
    public final String campaignId;

    public DelayedShowEvent(Context context, String campaignId) {
        this.context = context;
        this.campaignId = campaignId;
    }

    @Override
    public void execute() {
        InAppController.getInstance().showInApp(context);
    }
}
