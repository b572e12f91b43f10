/*
 * Pauses playback wherever it is running and logs a content_pause event. In service mode it only
 * clears playWhenReady on the service's player, which pauses without releasing it, so playback can
 * resume later. Otherwise the activity pauses its own player.
 */
package app.player;

import android.view.View;

import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.app.videoplayer.MediaService;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PauseClickListener implements View.OnClickListener {
    public final MediaPlayerActivity activity;

    public PauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.playingInService) {
            MediaService service = this.activity.mediaService;
            if (service != null) {
                SimpleExoPlayer player = service.player;
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        } else {
            this.activity.pausePlayer();
        }
        this.activity.logEvent("content_pause");
    }
}
