// Stand-in for the MoEngage Push-Amp module's manager holder (named app.sync.manager.SyncManagerProvider in
// the code). The MoEngage SDK is not served by Maven Central and syncs with MoEngage's servers, so it
// can't run here.
package com.moengage.pushamp.internal;

import android.content.Context;

public final class SyncManagerProvider {
    private static final SyncManagerProvider instance = new SyncManagerProvider();
    private SyncManager manager;

    private SyncManagerProvider() {
    }

    public static SyncManagerProvider getInstance() {
        return instance;
    }

    public synchronized SyncManager getSyncManager(Context context) {
        if (manager == null) manager = new SyncManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return manager;
    }
}
