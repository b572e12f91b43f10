/*
 * Cancel handler that closes the bottom sheet dialog it was given. Fields that the sheet would
 * fill stay as they were. The date picker sheet wires this handler to its cancel button.
 */
package app.profile.update;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
}
