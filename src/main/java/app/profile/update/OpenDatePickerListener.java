/*
 * Opens a bottom sheet date picker for the profile's date of birth. It first hides the gender
 * options panel, then inflates the picker sheet. It wires the done button to DateSelectedListener
 * and the cancel button to DismissDialogListener before showing the sheet. A new dialog is built
 * on every click.
 */
package app.profile.update;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDatePickerListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public OpenDatePickerListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((ConstraintLayout) profileActivity.findViewById(R.id.gender_opt)).setVisibility(View.GONE);
        BottomSheetDialog dialog = new BottomSheetDialog(profileActivity);
        dialog.setContentView(profileActivity.getLayoutInflater().inflate(R.layout.datepicker_bottom_sheet, (ViewGroup) null));
        // With cancelable set to false, back presses and outside taps do not close the sheet. Only
        // the done or cancel button does.
        dialog.setCancelable(false);
        AppCompatImageButton dialog_cancel_btn = dialog.findViewById(R.id.cancel);
        AppCompatTextView dialog_done_btn = dialog.findViewById(R.id.date_picker_done_btn);
        DatePicker date_picker = dialog.findViewById(R.id.date_picker);
        // Capping the picker at the current time keeps future dates out, so a birth date cannot be
        // later than today.
        date_picker.setMaxDate(System.currentTimeMillis());
        dialog_done_btn.setOnClickListener(new DateSelectedListener(profileActivity, date_picker, dialog));
        dialog_cancel_btn.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }
}
