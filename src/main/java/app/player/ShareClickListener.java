/*
 * Hides the volume slider and opens the system chooser to share the activity's shareLink as plain
 * text.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import app.util.DebouncedClickListener;
import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener extends DebouncedClickListener {
    public ShareClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public final MediaPlayerActivity activity;

    @Override
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        activity.findViewById(R.id.seekBarVolume).setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // String.valueOf turns a null link into the text "null" rather than throwing.
        intent.putExtra("android.intent.extra.TEXT", String.valueOf(activity.shareLink));
        intent.setType("text/plain");
        // A null chooser title lets the system use its default heading.
        Intent shareIntent = Intent.createChooser(intent, null);
        activity.startActivity(shareIntent);
    }
}
