package app.player;

import android.widget.ProgressBar;

import com.google.android.gms.cast.MediaQueueItem;
import com.garnero.app.R;
import com.garnero.app.videoplayer.VideoPlayerActivity;

/**
 * Moves online playback onto a cast session once it starts.
 */
public final class VideoCastSessionCallback implements i.e.a.c.l2.a.w {
    public final VideoPlayerActivity activity;
    public final i.e.a.c.l2.a.q_2 castPlayer;
    public final MediaQueueItem[] mediaItems;

    public VideoCastSessionCallback(VideoPlayerActivity videoPlayerActivity, i.e.a.c.l2.a.q_2 player, MediaQueueItem[] mediaQueueItems) {
        this.activity = videoPlayerActivity;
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
        int defaultIndex;
        ((ProgressBar) this.activity.findViewById(R.id.progress_bar)).setVisibility(8);
        i.e.a.c.l2.a.q_2 player = this.castPlayer;
        MediaQueueItem[] mediaQueueItems = this.mediaItems;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        // Starts cast playback from item 0 at the local player's current position.
        player.e0(mediaQueueItems, 0, videoPlayerActivity.getPlayer().V(), 0);
    }
}
