/*
 * Done-button handler for the date-of-birth bottom sheet. It reads the day, month and year from
 * the picker, writes them as day-month-year text into the activity's date-of-birth field, and then
 * closes the sheet. The picker and dialog are passed in together, so each instance serves one
 * sheet.
 */
package app.profile.update;

import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectedListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final DatePicker datePicker;
    public final BottomSheetDialog dialog;

    public DateSelectedListener(ProfileActivity profileActivity, DatePicker datePicker, BottomSheetDialog dialog) {
        this.activity = profileActivity;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        DatePicker datePicker = this.datePicker;
        BottomSheetDialog dialog = this.dialog;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        Intrinsics.checkNotNullParameter(datePicker, "$date_picker");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // DatePicker months are zero-based
        ((TextInputEditText) profileActivity.findViewById(R.id.dob_field)).setText(new StringBuilder("").append(datePicker.getDayOfMonth()).append('-').append(datePicker.getMonth() + 1).append('-').append(datePicker.getYear()).toString());
        // Dismissal comes after the text is set, so the chosen date is kept. For example, 5 March
        // 2000 (month index 2) is written as 5-3-2000, with no zero padding.
        dialog.dismiss();
    }
}
