// Stands in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast), which Maven Central doesn't serve.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;

/** Plain form: it plays on a cast session, and with the cast stand-in no session ever becomes available. */
public class CastPlayer {
    private final CastContext castContext;
    private SessionAvailabilityListener sessionAvailabilityListener;
    private MediaQueueItem[] queue;

    /**
     * Unlike ExoPlayer's CastPlayer, which registers with the session manager here, this stub
     * never hears sessions start or end later.
     */
    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
        if (listener != null && isCastSessionAvailable()) {
            listener.onCastSessionAvailable();
        }
    }

    public boolean isCastSessionAvailable() {
        return castContext.getSessionManager().getCurrentCastSession() != null;
    }

    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        queue = items;
    }

    public void release() {
        sessionAvailabilityListener = null;
    }
}
