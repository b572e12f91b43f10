// Stand-in for the MoEngage SDK's push entry (com.moengage.push.PushManager). The MoEngage SDK is not
// served by Maven Central and can't run here. Its push handler is the PushMessageListener stand-in,
// which keeps the payloads handed to it.
package com.moengage.push;

import com.moengage.pushbase.push.PushMessageListener;

public final class PushManager {
    private static final PushManager instance = new PushManager();
    private final PushMessageListener pushHandler = new PushMessageListener();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public PushMessageListener getPushHandler() {
        return pushHandler;
    }
}
