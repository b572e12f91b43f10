package app.loginredirect;

import android.view.View;

import app.util.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Closes the given sheet dialog after a debounced click.
 */
public final class DismissClickListener extends DebouncedClickListener {

    @NotNull
    public final i.e.a.e.i.c dialog;

    public DismissClickListener(@NotNull i.e.a.e.i.c sheetDialog) {
        this.dialog = sheetDialog;
    }

    @Override // app.util.DebouncedClickListener
    public void onDebouncedClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.dialog.dismiss();
    }
}
