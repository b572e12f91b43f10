/*
 * Click listener that builds and shows a new bottom sheet holding a date picker each time it
 * fires. The sheet's done button gets a DobPickerDoneListener, which writes the date into the
 * activity and closes the sheet. Its cancel button gets a DialogDismissListener, which only closes
 * the sheet.
 */
package app.splash;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnero.app.R;
import com.garnero.app.splashloginsignup.UserDetailsActivity;

public final class DobPickerOpenListener implements View.OnClickListener {
    public final UserDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.datepicker_bottom_sheet, null));
        // Back presses and taps outside no longer close the sheet, so the done and cancel buttons
        // are the only ways to end it.
        dialog.setCancelable(false);
        ImageButton cancelButton = (AppCompatImageButton) dialog.findViewById(R.id.cancel);
        TextView doneButton = (AppCompatTextView) dialog.findViewById(R.id.date_picker_done_btn);
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.date_picker);
        // A date of birth cannot lie in the future.
        datePicker.setMaxDate(System.currentTimeMillis());
        doneButton.setOnClickListener(new DobPickerDoneListener(activity, datePicker, dialog));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    public DobPickerOpenListener(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
