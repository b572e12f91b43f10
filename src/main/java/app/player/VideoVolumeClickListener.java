/*
 * Shows the volume seek bar in VideoPlayerActivity and sets it to the current system volume.
 */
package app.player;

import android.view.View;
import android.widget.SeekBar;

import com.garnero.app.R;
import com.garnero.app.videoplayer.VideoPlayerActivity;

public final class VideoVolumeClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoVolumeClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        videoPlayerActivity.findViewById(R.id.seekBarVolume).setVisibility(View.VISIBLE);
        // The volume of stream type 3 is read on each click, so the bar reflects changes made
        // elsewhere, such as with the hardware keys.
        int streamVolume = videoPlayerActivity.getAudioManager().getStreamVolume(3);
        ((SeekBar) videoPlayerActivity.findViewById(R.id.seekBarVolume)).setProgress(streamVolume);
    }
}
