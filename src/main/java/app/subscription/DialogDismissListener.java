package app.subscription;

import android.view.View;

import i.e.a.e.i.c;
import m.q.b.Intrinsics;

/**
 * Closes the given bottom sheet dialog when the bound view is clicked; holds no other state.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final c dialog;

    @Override
    public final void onClick(View view) {
        g.b.c.n_2 dialog = this.dialog;
        Intrinsics.e(dialog, "$dialog");
        dialog.dismiss();
    }

    public DialogDismissListener(c dialog) {
        this.dialog = dialog;
    }
}
