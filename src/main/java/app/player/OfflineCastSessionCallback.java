package app.player;

import android.widget.ProgressBar;

import com.google.android.gms.cast.MediaQueueItem;
import com.garnero.app.R;
import com.garnero.app.videoplayer.OfflineVideoPlayerActivity;

/**
 * Moves offline playback onto a cast session once it starts.
 */
public final class OfflineCastSessionCallback implements i.e.a.c.l2.a.w {
    public final OfflineVideoPlayerActivity activity;
    public final i.e.a.c.l2.a.q_2 castPlayer;
    public final MediaQueueItem[] mediaItems;

    public OfflineCastSessionCallback(OfflineVideoPlayerActivity offlineVideoPlayerActivity, i.e.a.c.l2.a.q_2 player, MediaQueueItem[] mediaQueueItems) {
        this.activity = offlineVideoPlayerActivity;
        this.castPlayer = player;
        this.mediaItems = mediaQueueItems;
    }

    /**
     * Nothing is done here.
     */
    @Override // i.e.a.c.l2.a.w
    public void a() {
    }

    @Override // i.e.a.c.l2.a.w
    public void b() {
        ((ProgressBar) this.activity.findViewById(R.id.progress_bar)).setVisibility(8);
        int initialIndex = OfflineVideoPlayerActivity.initialIndex;
        // Starts the queue at item 0, from the local player's current position.
        this.castPlayer.e0(this.mediaItems, 0, this.activity.getAuxPlayer().V(), 0);
    }
}
