package app.player;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garnero.app.videoplayer.MediaService;

import i.e.a.c.o1;
import i.e.a.c.u2.p_2;
import i.e.a.c.u2.q_2;

import m.q.b.Intrinsics;

/**
 * Supplies the notification's title, text, large icon and tap action from the playing service.
 */
public final class MediaNotificationProvider implements p_2.d {
    public final MediaService service;

    @Override
    public CharSequence c(o1 player) {
        Intrinsics.e(player, "player");
        return this.service.mediaDescription;
    }

    @Override
    public PendingIntent b(o1 player) {
        Intrinsics.e(player, "player");
        Intent intent = null;
        PackageManager packageManager = this.service.getPackageManager();
        if (packageManager != null) {
            // Tapping the notification reopens the app's launch activity; with no launch intent
            // the PendingIntent is built from a null intent.
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(this.service.getPackageName());
            if (launchIntentForPackage != null) {
                launchIntentForPackage.setPackage((String)null);
                // This value combines FLAG_ACTIVITY_NEW_TASK with
                // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, so an existing task is brought forward
                // instead of a new one stacking up.
                launchIntentForPackage.setFlags(270532608);
                intent = launchIntentForPackage;
            }
        }

        return PendingIntent.getActivity(this.service, 0, intent, 0);
    }

    @Override
    public Bitmap a(o1 player, final p_2.b callback) {
        Intrinsics.e(player, "player");
        Intrinsics.e(callback, "callback");
        // The icon is decoded at once and returned, so the async callback is never used.
        return BitmapFactory.decodeResource(this.service.getResources(), 2131231699);
    }

    @Override
    public CharSequence e(o1 player) {
        Intrinsics.e(player, "player");
        String playbackTitle = this.service.playbackTitle;
        // The title must be set before a notification is built; a null title fails here.
        Intrinsics.checkNotNull(playbackTitle);
        return playbackTitle;
    }

    @Override
    public CharSequence d(o1 player) {
        return q_2.a(this, player);
    }

    public MediaNotificationProvider(MediaService service) {
        this.service = service;
    }
}
