/*
 * Lazily creates one shared helper that holds a push message listener, and checks whether a push
 * Bundle came from MoEngage by reading its "push_from" key. The check returns true only when that
 * value equals "moengage". A null bundle, a missing key, any other value or an exception while
 * reading all give false.
 */
package app.push;

import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;

import com.moengage.core.Logger;

public class MoEPushHelper {

    public static MoEPushHelper instance = null;
    public PushMessageListener pushMessageListener = new PushMessageListener();

    public static MoEPushHelper getInstance() {
        if (instance == null) {
            synchronized (MoEPushHelper.class) {
                // The check is repeated inside the lock, so a thread that waited for the lock
                // reuses the instance created meanwhile.
                if (instance == null) {
                    instance = new MoEPushHelper();
                }
            }
        }

        return instance;
    }

    public boolean isFromMoEngagePlatform(Bundle pushPayload) {
        if (pushPayload == null) {
            return false;
        }

        try {
            if (!pushPayload.containsKey("push_from")) {
                return false;
            }

            String from = pushPayload.getString("push_from");
            return "moengage".equals(from);
        } catch (Exception e) {
            Logger.e("PushBase_5.0.00_MoEPushHelper isFromMoEngagePlatform() : ", e);
        }
        return false;
    }
}
