package app.player;

import android.widget.ProgressBar;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

/**
 * Drives the spinner and exit from playback state; unmatched states, Idle and Error, change
 * nothing.
 */
public final class PlaybackStateObserver implements g.p.u {
    public final MediaPlayerActivity activity;

    public PlaybackStateObserver(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override // g.p.u
    public final void a(Object obj) {
        int defaultIndex;
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        PlaybackState playbackState = (PlaybackState) obj;
        m.q.b.j_2.e(mediaPlayerActivity, "this$0");
        if (m.q.b.j_2.a(playbackState, PlaybackState.Loading.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            ((ProgressBar) mediaPlayerActivity.findViewById(R.id.progress_bar)).setVisibility(0);
        } else if (m.q.b.j_2.a(playbackState, PlaybackState.Ready.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            ((ProgressBar) mediaPlayerActivity.findViewById(R.id.progress_bar)).setVisibility(8);
        } else if (m.q.b.j_2.a(playbackState, PlaybackState.Paused.INSTANCE)) {
            // Paused leaves the spinner exactly as it was.
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
        } else if (m.q.b.j_2.a(playbackState, PlaybackState.Ended.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            // Ended closes playback, so no later state from this stream is shown.
            mediaPlayerActivity.exitPlayback();
        } else if (m.q.b.j_2.a(playbackState, PlaybackState.Playing.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            // Playing calls the network-error display.
            mediaPlayerActivity.showNetworkError();
        }
    }
}
