/*
 * Closes the bottom sheet it was built with when its view is clicked; the listener holds only that
 * dialog reference.
 */
package app.subscription;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Dismissing closes the sheet and removes its window.
        dialog.dismiss();
    }

    public DialogDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
