// Stands in for ExoPlayer's mediasession extension (extension-mediasession 2.14.2), which Maven Central doesn't serve.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

/** Plain form: keeps the player and queue navigator it is given for the media session. */
public final class MediaSessionConnector {
    public final MediaSessionCompat mediaSession;
    private Player player;
    private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /**
     * Only stores the player; ExoPlayer's connector also listens to it and publishes its state to
     * the media session.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setQueueNavigator(QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
    }

    public QueueNavigator getQueueNavigator() {
        return queueNavigator;
    }

    public interface QueueNavigator {
    }
}
