/*
 * Gives the media session a description of the current queue window, built from MediaService's
 * title and description fields and the brand logo.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;



public final class NowPlayingDescriptionAdapter extends TimelineQueueNavigator {
    public final MediaService service;

    public NowPlayingDescriptionAdapter(MediaService mediaService, MediaSessionCompat mediaSessionCompat) {
        super(mediaSessionCompat);
        this.service = mediaService;
    }

    @Override
    public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        MediaService mediaService = this.service;
        String title = mediaService.playbackTitle;
        String description = mediaService.mediaDescription;
        // The logo bitmap is decoded from resources again on each call; it is not cached.
        Bitmap bitmap = BitmapFactory.decodeResource(mediaService.getResources(), R.drawable.brand_logo_new);
        MediaDescriptionCompat build = new MediaDescriptionCompat.Builder().setTitle(title).setDescription(description).setIconBitmap(bitmap).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "Builder().apply {\n                    setTitle(mTitle)\n                    setDescription(mMediaDescription)\n                    setIconBitmap(BitmapFactory.decodeResource(resources, R.drawable.brand_logo_new))\n                }.build()");
        return build;
    }
}
