/*
 * Click listener for the done button on the date sheet. It copies the picker's current date into
 * the activity's date-of-birth field as text and then closes the sheet. The activity, picker and
 * dialog all come from the constructor, so the picker must be the one shown inside that dialog.
 */
package app.splash;

import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.garnero.app.R;
import com.garnero.app.splashloginsignup.UserDetailsActivity;

public final class DobPickerDoneListener implements View.OnClickListener {
    public final UserDetailsActivity activity;
    public final DatePicker datePicker;
    public final BottomSheetDialog dialog;

    /**
     * Example: for 5 March 2000 getMonth returns 2, so the text becomes 5-3-2000, with no zero
     * padding.
     */
    @Override
    public final void onClick(View view) {
        // Writes the picked date as day-month-year, with a 1-based month.
        ((TextInputEditText) activity.findViewById(R.id.dob_field))
                .setText(new StringBuilder("").append(datePicker.getDayOfMonth()).append('-')
                        .append(datePicker.getMonth() + 1).append('-')
                        .append(datePicker.getYear()).toString());
        dialog.dismiss();
    }

    public DobPickerDoneListener(UserDetailsActivity activity, DatePicker datePicker, BottomSheetDialog dialog) {
        this.activity = activity;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }
}
