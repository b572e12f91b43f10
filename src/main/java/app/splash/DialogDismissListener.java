/*
 * Click listener that closes the bottom sheet dialog it was built with. It keeps no other state
 * and does nothing else.
 */
package app.splash;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DialogDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
