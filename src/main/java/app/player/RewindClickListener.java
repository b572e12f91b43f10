/*
 * Skips back ten seconds, either through the background MediaService or on the activity's own
 * ExoPlayer, and logs content_rewind in both cases, even when there is no player or service.
 */
package app.player;

import android.view.View;

import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.app.videoplayer.MediaService;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class RewindClickListener implements View.OnClickListener {
    public RewindClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public final void onClick(View v) {
        if (this.activity.playingInService) {
            MediaService service = this.activity.mediaService;
            if (service != null) {
                service.rewind();
            }
        } else {
            SimpleExoPlayer player = this.activity.player;
            if (player != null) {
                long position = player.getCurrentPosition();
                long step = 10000;
                // Millisecond positions are floored at zero: from 4000 ms the target of -6000 is
                // not above 0, so the seek goes to 0.
                player.seekTo(position - step > 0L ? player.getCurrentPosition() - step : 0L);
            }
        }
        this.activity.logEvent("content_rewind");
    }
}
