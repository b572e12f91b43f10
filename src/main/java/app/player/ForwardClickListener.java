/*
 * Skips forward ten seconds, either through the background MediaService when playback runs there
 * or directly on the activity's own ExoPlayer, and logs a content_fastforward event in both cases.
 */
package app.player;

import android.view.View;

import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.app.videoplayer.MediaService;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class ForwardClickListener implements View.OnClickListener {
    public final MediaPlayerActivity activity;

    public ForwardClickListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.playingInService) {
            MediaService service = this.activity.mediaService;
            if (service != null) {
                service.fastForward();
            }
        } else {
            SimpleExoPlayer player = this.activity.player;
            if (player != null) {
                long position = player.getCurrentPosition();
                // Positions are in milliseconds and the target is capped at the duration: at 55000
                // of a 60000 ms clip, 65000 is not below 60000, so the seek goes to 60000.
                long step = 10000;
                player.seekTo(position + step < player.getDuration() ? player.getCurrentPosition() + step : player.getDuration());
            }
        }
        this.activity.logEvent("content_fastforward");
    }
}
