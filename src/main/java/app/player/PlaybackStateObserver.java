/*
 * Observes PlaybackState values for MediaPlayerActivity and maps each one to a UI reaction: the
 * progress bar, leaving playback, or the network error display.
 */
package app.player;

import android.widget.ProgressBar;
import android.view.View;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

public final class PlaybackStateObserver implements androidx.lifecycle.Observer<Object> {
    public final MediaPlayerActivity activity;

    public PlaybackStateObserver(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int defaultIndex;
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        PlaybackState playbackState = (PlaybackState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayerActivity, "this$0");
        // Matching uses areEqual against the singletons. Error, Idle and null match no branch and
        // have no effect.
        if (kotlin.jvm.internal.Intrinsics.areEqual(playbackState, PlaybackState.Loading.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            mediaPlayerActivity.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(playbackState, PlaybackState.Ready.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            mediaPlayerActivity.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(playbackState, PlaybackState.Paused.INSTANCE)) {
            // Paused is recognised but causes no UI change.
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(playbackState, PlaybackState.Ended.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            // Ended leaves playback through exitPlayback.
            mediaPlayerActivity.exitPlayback();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(playbackState, PlaybackState.Playing.INSTANCE)) {
            defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
            // Playing calls showNetworkError on the activity.
            mediaPlayerActivity.showNetworkError();
        }
    }
}
