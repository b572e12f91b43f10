/*
 * Shows the volume seek bar in OfflineVideoPlayerActivity and sets its position to the current
 * system volume.
 */
package app.player;

import android.view.View;
import android.widget.SeekBar;

import com.garnero.app.R;
import com.garnero.app.videoplayer.OfflineVideoPlayerActivity;

public final class OfflineVolumeClickListener implements View.OnClickListener {
    public final OfflineVideoPlayerActivity activity;

    public OfflineVolumeClickListener(OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        this.activity = offlineVideoPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfflineVideoPlayerActivity offlineVideoPlayerActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineVideoPlayerActivity, "this$0");
        offlineVideoPlayerActivity.findViewById(R.id.seekBarVolume).setVisibility(View.VISIBLE);
        // Reads the current volume of stream type 3 so that the seek bar opens at the actual level
        // rather than at a stale one.
        int streamVolume = offlineVideoPlayerActivity.getAudioManager().getStreamVolume(3);
        ((SeekBar) offlineVideoPlayerActivity.findViewById(R.id.seekBarVolume)).setProgress(streamVolume);
    }
}
