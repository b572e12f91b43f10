/*
 * Stores a push token, reports it to the backend and notifies token listeners. processToken2
 * ignores null or whitespace-only tokens and does nothing while the SDK is disabled. Otherwise,
 * under a class-wide lock, it strips a marked prefix, posts the received token to the main thread,
 * and compares the stripped value with the stored token. Only a changed token is saved. Saving is
 * followed by a data sync, a TOKEN_EVENT carrying who registered it, and a moe_p_reg device
 * attribute.
 */
package app.firebase.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.MoEDispatcher;
import com.moengage.core.Logger;
import com.moengage.core.internal.model.AttributeType;
import com.moengage.core.internal.model.DeviceAttribute;
import com.moengage.core.MoEUtils;
import fcm.push.token.storage.ForwardingRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TokenHandler {
    public static final TokenHandler instance = null;

    /**
     * Serializes processToken2 across the several threads that can call it, so two tokens cannot
     * both read the same old value and both be treated as new.
     */
    public static final Object lock = new Object();

    public static final void processToken2(Context context, String token, String pushRegisteredBy) {
        Intrinsics.checkNotNullParameter(context, "context");
        final String tag = "FCM_5.0.00_TokenHandler";
        Intrinsics.checkNotNullParameter(pushRegisteredBy, "pushRegisteredBy");
        // The trim means a token of only spaces is ignored here, before any storage or SDK-status
        // lookup.
        if (token != null && StringsKt.trim(token).toString().length() != 0) {
            boolean sdkIsEnabled = FirebaseRepositoryProvider.getRepository(context).getSdkStatus()
                    .isEnabled;
            if (!sdkIsEnabled) {
                Logger.v(tag + " processToken() : SDK disabled");
                return;
            }
            Logger.v(tag + " processToken() : Will try to process push token. Token: " + token
                    + " registered by: " + pushRegisteredBy);
            try {
                synchronized (lock) {
                    String tokenWithoutPrefix = token;
                    // strip the id prefix
                    if (!MoEUtils.isEmpty(token) && StringsKt.contains(token, "|ID|", false)) {
                        // When the marker appears anywhere in the token, the first seven
                        // characters are dropped; the rest of the method uses this stripped value.
                        tokenWithoutPrefix = tokenWithoutPrefix.substring(7);
                        Intrinsics.checkNotNullExpressionValue(tokenWithoutPrefix, "(this as java.lang.String).substring(startIndex)");
                    }

                    // The notifier gets the token as received, not the stripped one, and runs
                    // later on the main thread.
                    new Handler(Looper.getMainLooper()).post(new TokenListenerNotifier(token));
                    ForwardingRepository repo = FirebaseRepositoryProvider.getRepository(context);
                    String oldId = repo.getToken();
                    // Example: stored "abc" and new "abc" gives false, and nothing is saved or
                    // tracked; a stored null or empty value with any non-empty new token gives
                    // true.
                    boolean hasDifferentId = !MoEUtils.isEmpty(tokenWithoutPrefix)
                            && (MoEUtils.isEmpty(oldId) || !tokenWithoutPrefix.equals(oldId));
                    if (hasDifferentId) {
                        repo.saveToken(tokenWithoutPrefix);

                        MoEDispatcher dispatcher = MoEDispatcher.getInstance(context);
                        Intrinsics.checkNotNullExpressionValue(dispatcher, "MoEDispatcher.getInstance(context)");
                        dispatcher.dataManager().syncWith(context);

                        Properties eventParams = new Properties();
                        eventParams.addAttribute("registered_by", pushRegisteredBy);

                        MoEHelper.getInstance(context).trackEvent("TOKEN_EVENT", eventParams);
                        trackDeviceAttributeForRegistration(context, pushRegisteredBy);
                    }
                    Logger.v(tag + " processToken() oldId: = " + oldId + " token = " + tokenWithoutPrefix + " --updating[true/false]: " + hasDifferentId);
                }
            } catch (Exception e) {
                Logger.e(tag + " processToken() : Exception ", e);
            }
        }
    }

    /**
     * Failures here are logged and swallowed, so they cannot undo the token already saved by
     * processToken2.
     */
    private static void trackDeviceAttributeForRegistration(Context context, String registeredBy) {
        try {
            MoEDispatcher dispatcher = MoEDispatcher.getInstance(context);
            DeviceAttribute attribute = new DeviceAttribute("moe_p_reg", registeredBy, AttributeType.DEVICE);
            dispatcher.trackDeviceAttribute(attribute);
        } catch (Exception e) {
            Logger.e("FCM_5.0.00_TokenHandler trackDeviceAttributeForRegistration() : ", e);
        }
    }
}
