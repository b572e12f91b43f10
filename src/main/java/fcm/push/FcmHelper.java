/*
 * Entry points for an app that receives Firebase messages itself. passPushPayload2 forwards a
 * message's data map to PushHelper, and passPushToken2 forwards a token to
 * TokenHandler.processToken2 marked as registered by "App". Both do nothing while the SDK is
 * disabled, and both log rather than rethrow any exception. The shared instance comes from
 * getInstance.
 */
package fcm.push;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import app.firebase.listeners.FirebaseRepositoryProvider;
import app.firebase.listeners.TokenHandler;
import com.moengage.firebase.listener.FirebaseEventListener;
import app.push.helper.PushHelper;

import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FcmHelper {
    public FcmHelper() {
    }
    public static FcmHelper instance;

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls end up with one
     * object.
     */
    public static synchronized FcmHelper getInstance() {
        if (instance == null) instance = new FcmHelper();
        return instance;
    }

    public final String tag = "FCM_5.0.00_MoEFireBaseHelper";

    public final HashSet<FirebaseEventListener> listeners = new HashSet<>();
    public final void passPushPayload2(Context context, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "payload");
        try {
            if (!FirebaseRepositoryProvider.getRepository(context)
                    .getSdkStatus()
                    .isEnabled) {
                Logger.v(tag + " passPushPayload() : SDK disabled");
                return;
            }
            PushHelper.getInstance().handlePushPayloadMap(context, map);
        } catch (Exception e) {
            Logger.e(tag + " passPushPayload() : Exception: ", e);
        }
    }

    /**
     * Passes a push token received from Firebase on for processing.
     *
     * @param context your app context
     * @param token   firebase push token
     */
    public final void passPushToken2(Context context, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        try {
            if (MoEUtils.isEmpty(token)) {
                Logger.w(tag + " passPushToken() : Either Context is null or Token is empty/null.");
                return;
            }
            if (!FirebaseRepositoryProvider.getRepository(context)
                    .getSdkStatus().isEnabled) {
                Logger.v(tag + " passPushToken() : SDK disabled");
                return;
            }

            // Unlike FcmController.isRegisteringForPush, opt-out rejects an app-supplied token
            // here whatever the sender-id is.
            if (FirebaseRepositoryProvider.getRepository(context).isPushOptedOut()) {
                Logger.w(tag + " passPushToken() : Push notification opted out rejecting token.");
                return;
            }
            // The "App" label ends up in the TOKEN_EVENT and moe_p_reg attribute that TokenHandler
            // records when the token changes.
            TokenHandler.processToken2(context, token, "App");
        } catch (Exception e) {
            Logger.e(tag + " passPushToken() : Exception: ", e);
        }
    }

    public FcmHelper(DefaultConstructorMarker marker) {
        this();
    }

}
