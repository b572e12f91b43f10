/*
 * Forwards a dialog button press to the activity's onDialogConfirmed. The button index is ignored,
 * so every button this listener is attached to confirms.
 */
package app.player;

import android.content.DialogInterface;

import com.garnero.app.videoplayer.MediaPlayerActivity;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final MediaPlayerActivity activity;

    public DialogConfirmListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onDialogConfirmed();
    }
}
