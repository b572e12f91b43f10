/*
 * Switches the player between fullscreen and normal view on each click, using the activity's
 * initialized flag to track which state is current.
 */
package app.player;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.DebouncedClickListener;
import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenClickListener extends DebouncedClickListener {
    public FullscreenClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppCompatImageView bt_fullscreen;
        boolean local_Initialized = this.activity.initialized;
        // When the flag is false, the screen is forced to landscape (orientation 0) and the exit
        // icon is shown; the flag then flips so the next click takes the other branch.
        if(!local_Initialized) {
            bt_fullscreen = (AppCompatImageView)this.activity.findViewById(R.id.bt_fullscreen);
            bt_fullscreen.setImageResource(R.drawable.ic_fullscreen_exit);
            this.activity.setRequestedOrientation(0);
            this.activity.initialized = true;
        } else {
            bt_fullscreen = (AppCompatImageView)this.activity.findViewById(R.id.bt_fullscreen);
            bt_fullscreen.setImageResource(R.drawable.ic_fullscreen);
            // Orientation 1 forces portrait, and the normal fullscreen icon comes back.
            this.activity.setRequestedOrientation(1);
            this.activity.initialized = false;
        }

    }
}
