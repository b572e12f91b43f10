package app.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.garnero.app.videoplayer.MediaService;

import i.e.a.c.o1;

/**
 * Supplies the now-playing title, description and icon from whatever the service holds when asked.
 */
public final class NowPlayingDescriptionAdapter extends i.e.a.c.l2.b.b {
    public final MediaService service;

    public NowPlayingDescriptionAdapter(MediaService mediaService, MediaSessionCompat mediaSessionCompat) {
        super(mediaSessionCompat);
        this.service = mediaService;
    }

    @Override // i.e.a.c.l2.b.b
    public MediaDescriptionCompat i(o1 player, int windowIndex) {
        m.q.b.j_2.e(player, "player");
        MediaService mediaService = this.service;
        String title = mediaService.playbackTitle;
        String description = mediaService.mediaDescription;
        // The icon is decoded from resources on every call, not cached.
        Bitmap bitmap = BitmapFactory.decodeResource(mediaService.getResources(), 2131231699);
        // Only title, description and icon are set; the id, subtitle, media URI and extras stay
        // null.
        MediaDescriptionCompat build = new MediaDescriptionCompat(null, title, null, description, bitmap, null, null, null);
        m.q.b.j_2.d(build, "Builder().apply {\n                    setTitle(mTitle)\n                    setDescription(mMediaDescription)\n                    setIconBitmap(BitmapFactory.decodeResource(resources, R.drawable.brand_logo_new))\n                }.build()");
        return build;
    }
}
