// Stands in for ExoPlayer's mediasession extension (extension-mediasession 2.14.2), which Maven Central doesn't serve.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

/** Plain form: describes each window of the player's timeline for the media session queue. */
public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    public final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /**
     * ExoPlayer's navigator fills the session queue from this method; this stub never calls it.
     */
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);
}
