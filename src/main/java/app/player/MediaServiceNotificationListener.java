/*
 * Ties the media service's lifetime to its playback notification. A posted ongoing notification
 * keeps the service in the foreground, and a cancelled one resets the playback state to Idle and
 * stops the service.
 */
package app.player;

import android.app.Notification;

import com.garnero.app.videoplayer.MediaService;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import kotlin.jvm.internal.Intrinsics;




public final class MediaServiceNotificationListener implements PlayerNotificationManager.NotificationListener {
    public final MediaService service;

    public MediaServiceNotificationListener(MediaService service) {
        this.service = service;
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        this.service.playbackState.setValue(PlaybackState.Idle.INSTANCE);
        this.service.stopSelf();
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        if (ongoing) {
            this.service.startForeground(notificationId, notification);
        } else {
            // A notification that is no longer ongoing drops the foreground state but stays on
            // screen, because false keeps the notification.
            this.service.stopForeground(false);
        }

    }
}
