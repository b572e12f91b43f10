/*
 * Supplies the Cast framework's configuration through the OptionsProvider interface. It targets
 * the default media receiver and sends both the media notification and the expanded controller to
 * CastExpandedPlayerActivity, so tapping either opens the app's own player screen. No extra
 * session providers are added, so only the standard Cast session is used.
 */
package com.garnero.app.videoplayer;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CastOptionsProvider implements OptionsProvider {

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null here adds no session providers beyond the default Cast one.
        return null;
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");


        // Tapping the Cast media notification opens CastExpandedPlayerActivity.
        NotificationOptions notificationOptions = (new NotificationOptions.Builder()).setTargetActivityClassName(CastExpandedPlayerActivity.class.getName()).build();
        // The expanded controller uses the same activity as the notification.
        CastMediaOptions mediaOptions = (new com.google.android.gms.cast.framework.media.CastMediaOptions.Builder())
                .setNotificationOptions(notificationOptions).setExpandedControllerActivityClassName(CastExpandedPlayerActivity.class.getName()).build();
        // The default media receiver plays standard media without a custom receiver app
        // registered.
        CastOptions castOptions = (new com.google.android.gms.cast.framework.CastOptions.Builder()).setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setCastMediaOptions(mediaOptions).build();

        // The long string is only the failure message for the null check.
        Intrinsics.checkNotNullExpressionValue(castOptions, "Builder()\n            .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)\n            .setCastMediaOptions(mediaOptions)\n            .build()");
        return castOptions;
    }
}
