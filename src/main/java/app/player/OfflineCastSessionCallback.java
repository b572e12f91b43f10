/*
 * Moves offline playback to a cast device once a cast session becomes available. It loads the
 * prepared queue at the local player's current position.
 */
package app.player;

import android.widget.ProgressBar;
import android.view.View;

import com.google.android.gms.cast.MediaQueueItem;
import com.garnero.app.R;
import com.garnero.app.videoplayer.OfflineVideoPlayerActivity;

public final class OfflineCastSessionCallback implements com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener {
    public final OfflineVideoPlayerActivity activity;
    public final com.google.android.exoplayer2.ext.cast.CastPlayer castPlayer;
    public final MediaQueueItem[] mediaItems;

    public OfflineCastSessionCallback(OfflineVideoPlayerActivity offlineVideoPlayerActivity, com.google.android.exoplayer2.ext.cast.CastPlayer player, MediaQueueItem[] mediaQueueItems) {
        this.activity = offlineVideoPlayerActivity;
        this.castPlayer = player;
        this.mediaItems = mediaQueueItems;
    }

    /**
     * Losing the session changes nothing here, and local state is left as it is.
     */
    @Override // com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
    public void onCastSessionUnavailable() {
    }

    @Override // com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
    public void onCastSessionAvailable() {
        this.activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        // Playback starts at queue index 0, at the position the local auxiliary player has
        // reached, with repeat mode 0.
        this.castPlayer.loadItems(this.mediaItems, 0, this.activity.getAuxPlayer().getCurrentPosition(), 0);
    }
}
