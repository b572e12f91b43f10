// Stand-in for the MoEngage push module's service (com.moengage.pushbase.push.MoEPushWorker) that gets
// "notification cleared" intents. The MoEngage SDK is not served by Maven Central and can't run here;
// this service only stops itself.
package com.moengage.pushbase.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MoEPushWorker extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
