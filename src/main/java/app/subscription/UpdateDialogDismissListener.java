/*
 * Closes the bottom sheet it was built with when its view is clicked, on the upgrade screen. It
 * keeps only that dialog reference and reads no other state.
 */
package app.subscription;

import android.view.View;

import com.garnero.app.subscription.UpdateSubscriptionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int defaultFlag = UpdateSubscriptionActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Dismissing closes the sheet and removes its window.
        dialog.dismiss();
    }

    public UpdateDialogDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
