// Stand-in for the MoEngage device-trigger add-on's alarm receiver (com.moengage.addon.trigger.DTSyncAlarmReceiver).
// The MoEngage SDK is not served by Maven Central and syncs triggers from MoEngage's servers, so it
// can't run here: with no server there is nothing to fetch on the alarm.
package com.moengage.addon.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DTSyncAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
