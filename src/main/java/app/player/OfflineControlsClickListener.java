/*
 * Click handler that asks OfflineVideoPlayerActivity to request audio focus, through
 * requestAudioFocus2. The null check on the activity throws if it was built without one.
 */
package app.player;

import android.view.View;

import com.garnero.app.videoplayer.OfflineVideoPlayerActivity;

public final class OfflineControlsClickListener implements View.OnClickListener {
    public final OfflineVideoPlayerActivity activity;

    public OfflineControlsClickListener(OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        this.activity = offlineVideoPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfflineVideoPlayerActivity offlineVideoPlayerActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineVideoPlayerActivity, "this$0");
        offlineVideoPlayerActivity.requestAudioFocus2();
    }
}
