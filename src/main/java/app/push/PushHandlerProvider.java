/*
 * Lazily builds one shared PushHandler that wraps a PushHandlerImpl made from the first context
 * and SdkConfig passed in. Later calls return the stored handler and ignore their arguments. Both
 * arguments are checked first by the Kotlin intrinsic, which throws on null.
 */
package app.push;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.pushbase.internal.PushHandler;
import com.moengage.pushbase.internal.PushHandlerImpl;

import kotlin.jvm.internal.Intrinsics;

public final class PushHandlerProvider {

    public static PushHandler instance = null;

    public static final PushHandler getInstance(Context context, SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        PushHandler pushHandler = instance;
        if (pushHandler == null) {
            synchronized (PushHandlerProvider.class) {
                // The field is read again under the lock, so a handler stored by another thread is
                // reused rather than replaced.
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
