/*
 * Supplies the text, title, icon and tap action for the playback notification built by ExoPlayer's
 * PlayerNotificationManager. Text and title are read from fields on the owning MediaService each
 * time the notification is refreshed, so changing those fields changes what the next notification
 * shows. Tapping the notification relaunches the app's launch activity.
 */
package app.player;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import kotlin.jvm.internal.Intrinsics;




public final class MediaNotificationProvider implements PlayerNotificationManager.MediaDescriptionAdapter {
    public final MediaService service;

    @Override
    public CharSequence getCurrentContentText(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        return this.service.mediaDescription;
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intent intent = null;
        PackageManager packageManager = this.service.getPackageManager();
        if (packageManager != null) {
            // The launch intent has its package restriction cleared and fixed flags set before it
            // is wrapped.
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(this.service.getPackageName());
            if (launchIntentForPackage != null) {
                launchIntentForPackage.setPackage((String)null);
                launchIntentForPackage.setFlags(270532608);
                intent = launchIntentForPackage;
            }
        }

        // Request code 0 is reused on every call, and FLAG_IMMUTABLE stops whoever fires the
        // PendingIntent from changing the wrapped intent.
        return PendingIntent.getActivity(this.service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, final PlayerNotificationManager.BitmapCallback callback) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The logo is decoded synchronously and returned directly, so the callback for
        // asynchronous icons is never used.
        return BitmapFactory.decodeResource(this.service.getResources(), R.drawable.brand_logo_new);
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        String playbackTitle = this.service.playbackTitle;
        // A null playbackTitle fails here with an exception instead of producing a notification
        // with no title.
        Intrinsics.checkNotNull(playbackTitle);
        return playbackTitle;
    }


    public MediaNotificationProvider(MediaService service) {
        this.service = service;
    }
}
