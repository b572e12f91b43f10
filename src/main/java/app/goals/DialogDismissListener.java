/*
 * Click handler that closes the bottom sheet it was given. FreeTrialActivationCallback puts it on
 * the continue button of a sheet that cannot be cancelled, so that button is how the sheet closes.
 */
package app.goals;

import android.view.View;

import app.util.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener extends DebouncedClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override  // app.util.DebouncedClickListener
    public void onDebouncedClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        dialog.dismiss();
    }
}
