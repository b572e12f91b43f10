package app.push;

import android.content.Context;

import app.core.SdkConfig;
import app.push.handler.PushHandler;
import app.push.handler.PushHandlerImpl;

import m.q.b.j_2;

public final class PushHandlerProvider {

    public static PushHandler instance = null;

    /**
     * Both arguments are checked before use; only the first call's context and config build the
     * shared handler.
     */
    public static final PushHandler getInstance(Context context, SdkConfig sdkConfig) {
        j_2.e(context, "context");
        j_2.e(sdkConfig, "sdkConfig");
        PushHandler pushHandler = instance;
        if (pushHandler == null) {
            synchronized (PushHandlerProvider.class) {
                // Re-read under the lock so two threads racing past the first check create only
                // one handler.
                pushHandler = instance;
                if (pushHandler == null) {
                    pushHandler = new PushHandler(new PushHandlerImpl(context, sdkConfig), sdkConfig);
                }
                instance = pushHandler;
            }
        }
        return pushHandler;
    }
}
