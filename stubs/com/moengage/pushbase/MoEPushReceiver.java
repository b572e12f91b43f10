// Stand-in for the MoEngage push module's receiver (com.moengage.pushbase.MoEPushReceiver). The
// MoEngage SDK is not served by Maven Central and can't run here. Handles the one action the code
// schedules: "MOE_ACTION_NOTIFICATION_AUTO_DISMISS" cancels the notification whose id is in the extra
// of the same name.
package com.moengage.pushbase;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MoEPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"MOE_ACTION_NOTIFICATION_AUTO_DISMISS".equals(intent.getAction())) return;
        int id = intent.getIntExtra("MOE_ACTION_NOTIFICATION_AUTO_DISMISS", -1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (id != -1 && manager != null) manager.cancel(id);
    }
}
