package app.player;

import android.app.Notification;

import com.garnero.app.videoplayer.MediaService;

import i.e.a.c.u2.p_2;

import m.q.b.Intrinsics;

/**
 * Ties the service's foreground state to the playback notification.
 */
public final class MediaServiceNotificationListener implements p_2.f_2 {
    public final MediaService service;

    public MediaServiceNotificationListener(MediaService service) {
        this.service = service;
    }

    @Override
    public void a(int notificationId, boolean dismissedByUser) {
        // When the notification is cancelled, the state goes back to Idle and the service stops,
        // whether or not the user dismissed it.
        this.service.playbackState.setState(PlaybackState.Idle.INSTANCE);
        this.service.stopSelf();
    }

    @Override
    public void b(int notificationId, Notification notification, boolean ongoing) {
        Intrinsics.e(notification, "notification");
        // An ongoing notification keeps the service in the foreground; otherwise it leaves the
        // foreground but keeps the notification.
        if (ongoing) {
            this.service.startForeground(notificationId, notification);
        } else {
            this.service.stopForeground(false);
        }

    }
}
