/*
 * Click listener that closes the bottom sheet dialog it was built with. The close runs from
 * onDebouncedClick, which the DebouncedClickListener base invokes instead of a plain click
 * handler.
 */
package app.loginredirect;

import android.view.View;

import app.util.DebouncedClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DismissClickListener extends DebouncedClickListener {

    @NotNull
    public final BottomSheetDialog dialog;

    public DismissClickListener(@NotNull BottomSheetDialog sheetDialog) {
        this.dialog = sheetDialog;
    }

    @Override // app.util.DebouncedClickListener
    public void onDebouncedClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.dialog.dismiss();
    }
}
