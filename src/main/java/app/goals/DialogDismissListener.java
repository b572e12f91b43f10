package app.goals;

import android.view.View;

import app.util.DebouncedClickListener;

/**
 * Closes the given dialog on a debounced click.
 */
public final class DialogDismissListener extends DebouncedClickListener {
    public final i.e.a.e.i.c dialog;

    public DialogDismissListener(i.e.a.e.i.c dialog) {
        super();
        this.dialog = dialog;
    }

    @Override  // app.util.DebouncedClickListener
    public void onDebouncedClick(View view) {
        m.q.b.j_2.e(view, "view");
        dialog.dismiss();
    }
}
