/*
 * Opens the volume slider after setting its position to the current music stream volume, so the
 * slider starts where the device volume already is.
 */
package app.player;

import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

public final class VolumeButtonClickListener implements View.OnClickListener {

    public VolumeButtonClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public final void onClick(View v) {
        AudioManager manager = this.activity.audioManager;
        // Without an audio manager, the slider keeps its old progress but is still shown.
        if (manager != null) {
            ((SeekBar) this.activity.findViewById(R.id.seekBarVolume)).setProgress(manager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        ((SeekBar) this.activity.findViewById(R.id.seekBarVolume)).setVisibility(View.VISIBLE);
    }
}
