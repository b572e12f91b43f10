/*
 * Applies volume slider moves to the music stream and hides the slider when the user lifts their
 * finger.
 */
package app.player;

import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public VolumeSeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public void onStartTrackingTouch(SeekBar p0) {

    }

    @Override
    public void onProgressChanged(SeekBar p0, int p1, boolean p2) {
        AudioManager manager = activity.audioManager;
        if (manager != null) {
            // Every progress change is applied, including ones set in code, because the fromUser
            // flag is ignored; passing 0 as flags changes the volume without showing the system
            // volume UI.
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, p1, 0);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar p0) {
        activity.findViewById(R.id.seekBarVolume).setVisibility(View.GONE);
    }
}
