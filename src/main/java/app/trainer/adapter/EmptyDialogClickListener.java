/*
 * Dialog click listener without state, shared through one static instance.
 */
package app.trainer.adapter;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing.
    }
}
