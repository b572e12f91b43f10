/*
 * Passes a click to the background MediaService's replayCurrentItem with false, but only while
 * playback runs in the service; with local playback or a null service, the click has no effect.
 */
package app.player;

import android.view.View;

import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.app.videoplayer.MediaService;

public final class SecondaryServiceActionListener implements View.OnClickListener {
    public SecondaryServiceActionListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public final void onClick(View v) {
        if (this.activity.playingInService) {
            MediaService service = this.activity.mediaService;
            if (service != null) {
                service.replayCurrentItem(false);
            }
        }
    }
}
