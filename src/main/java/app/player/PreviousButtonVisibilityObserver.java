/*
 * Mirrors skip-previous availability onto its button: VISIBLE when the observed value is Boolean
 * TRUE, GONE for false or null.
 */
package app.player;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousButtonVisibilityObserver implements androidx.lifecycle.Observer<Object> {
    public PreviousButtonVisibilityObserver(MediaPlayerActivity mediaPlayerActivity){
        this.activity = mediaPlayerActivity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public final void onChanged(Object t) {
        // A value that is not a Boolean throws ClassCastException on this cast before the view is
        // touched.
        Boolean canSkipPrevious = (Boolean) t;
        ((AppCompatImageButton)(activity.findViewById(R.id.exo_skip_previous))).setVisibility(Intrinsics.areEqual(canSkipPrevious, Boolean.TRUE) ?
                View.VISIBLE : View.GONE);
    }
}
