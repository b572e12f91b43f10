/*
 * Handles the click on the free-trial success sheet's button. It dismisses the bottom sheet it was
 * built with and blanks the image, city and age strings kept in AppUtils.
 */
package app.home.adapter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.AppUtils;
import app.util.DebouncedClickListener;

import org.jetbrains.annotations.NotNull;

public final class DismissClickListener extends DebouncedClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(@NotNull View view) {
        // The sheet is dismissed first, then the three static fields are reset to empty strings
        // rather than null.
        dialog.dismiss();
        AppUtils.userImage = "";
        AppUtils.userCity = "";
        AppUtils.userAge = "";
    }
}
