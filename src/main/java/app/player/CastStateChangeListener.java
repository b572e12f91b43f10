/*
 * Hides the media route button when the Cast framework reports that no devices are available; any
 * other state leaves the button's visibility unchanged.
 */
package app.player;

import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastStateListener;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CastStateChangeListener implements CastStateListener {
    public final MediaPlayerActivity activity;

    public CastStateChangeListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCastStateChanged(int state) {
        // 1: no cast devices available
        if (state == 1) {
            MediaRouteButton button = this.activity.mMediaRouteButton;
            // If the button has not been assigned yet, this throws an uninitialized-property
            // exception instead of a plain NullPointerException.
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaRouteButton");
                throw null;
            }
            button.setVisibility(View.GONE);
        }
    }
}
