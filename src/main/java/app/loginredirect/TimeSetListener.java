/*
 * Takes the time picked in a TimePickerDialog and stores it in three places: hour and minute
 * fields on DetailsActivity, a fresh Calendar in the shared holder, and the time view's text. The
 * view shows 12-hour text, while selectedTime keeps the 24-hour form that is read when saving.
 */
package app.loginredirect;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.programsection.DetailsActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Ref;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DetailsActivity activity;
    public final Ref.ObjectRef<Calendar> calendar;
    public final MaterialTextView time;

    public TimeSetListener(DetailsActivity detailsActivity, Ref.ObjectRef<Calendar> objectRef, MaterialTextView materialTextView) {
        this.activity = detailsActivity;
        this.calendar = objectRef;
        this.time = materialTextView;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        DetailsActivity detailsActivity = this.activity;
        Ref.ObjectRef<Calendar> objectRef = this.calendar;
        MaterialTextView materialTextView = this.time;
        detailsActivity.selectedHour = hourOfDay;
        detailsActivity.selectedMinute = minute;
        Calendar calendar = Calendar.getInstance();
        objectRef.element = calendar;
        // Only hour and minute matter to the formats below; the zero year, month and day just fill
        // the call. Example: hour 18 and minute 5 show 06:05 with a PM marker.
        calendar.set(0, 0, 0, detailsActivity.selectedHour, detailsActivity.selectedMinute);
        materialTextView.setText(DateFormat.format("hh:mm aa", objectRef.element));
        // The saved value is 24-hour, so 18:05 and 06:05 stay apart ("18:05", "06:05").
        detailsActivity.selectedTime = DateFormat.format("HH:mm", objectRef.element).toString();
    }
}
