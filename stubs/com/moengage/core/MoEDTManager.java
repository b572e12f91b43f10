// Stand-in for the MoEngage SDK's device-trigger hook (com.moengage.core.MoEDTManager). The MoEngage SDK
// is not served by Maven Central and can't run here. Only its handler type is used.
package com.moengage.core;

import android.content.Context;

public final class MoEDTManager {
    private MoEDTManager() {
    }

    /** What the device-trigger add-on implements. */
    public interface DTHandler {
        void forceSyncDeviceTriggers(Context context);

        void scheduleBackgroundSync(Context context);

        void syncTriggersIfRequired(Context context);
    }
}
