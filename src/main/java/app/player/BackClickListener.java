/*
 * Routes a click on the player's back control to the activity's own back handling, so the button
 * acts like the system back key.
 */
package app.player;

import android.view.View;

import app.util.DebouncedClickListener;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener extends DebouncedClickListener {
    public BackClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.activity.onBackPressed();
    }
}
