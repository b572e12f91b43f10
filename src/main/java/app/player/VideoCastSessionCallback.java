/*
 * Moves VideoPlayerActivity playback to a cast device once a session is available, hiding the
 * progress bar and loading the queue at the local position.
 */
package app.player;

import android.widget.ProgressBar;
import android.view.View;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.gms.cast.MediaQueueItem;
import com.garnero.app.R;
import com.garnero.app.videoplayer.VideoPlayerActivity;

public final class VideoCastSessionCallback implements SessionAvailabilityListener {
    public final VideoPlayerActivity activity;
    public final CastPlayer castPlayer;
    public final MediaQueueItem[] mediaItems;

    public VideoCastSessionCallback(VideoPlayerActivity videoPlayerActivity, CastPlayer player, MediaQueueItem[] mediaQueueItems) {
        this.activity = videoPlayerActivity;
        this.castPlayer = player;
        this.mediaItems = mediaQueueItems;
    }

    /**
     * Losing the session has no effect here.
     */
    @Override
    public void onCastSessionUnavailable() {
    }

    @Override
    public void onCastSessionAvailable() {
        int defaultIndex;
        this.activity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        CastPlayer player = this.castPlayer;
        MediaQueueItem[] mediaQueueItems = this.mediaItems;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        // Starts at queue index 0, from the current position of the activity's player, with repeat
        // mode 0, so casting continues where local playback was.
        player.loadItems(mediaQueueItems, 0, videoPlayerActivity.getPlayer().getCurrentPosition(), 0);
    }
}
