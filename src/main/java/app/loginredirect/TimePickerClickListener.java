/*
 * Click listener that opens a 24-hour time picker preset to the activity's alarm hour and minute.
 * The picked time goes to a TimeSetListener, which receives the same activity, shared calendar
 * reference and text view, so the chosen time is handled there.
 */
package app.loginredirect;

import android.app.TimePickerDialog;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.programsection.DetailsActivity;
import app.util.DebouncedClickListener;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class TimePickerClickListener extends DebouncedClickListener {

    @NotNull
    public final DetailsActivity activity;

    /**
     * Kotlin ObjectRef wrapper, so the Calendar inside can be replaced and every holder of this
     * reference sees the change.
     */
    @NotNull
    public final Ref.ObjectRef<Calendar> calendar;

    @NotNull
    public final MaterialTextView timeView;

    public TimePickerClickListener(@NotNull DetailsActivity detailsActivity, @NotNull Ref.ObjectRef<Calendar> objectRef, @NotNull MaterialTextView materialTextView) {
        this.activity = detailsActivity;
        this.calendar = objectRef;
        this.timeView = materialTextView;
    }

    @Override // app.util.DebouncedClickListener
    public void onDebouncedClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, new TimeSetListener(this.activity, this.calendar, this.timeView), 24, 0, true);
        // Overwrites the hour and minute passed to the constructor, so the dialog opens at the
        // activity's current alarm time.
        timePickerDialog.updateTime(this.activity.alarmHour, this.activity.alarmMinute);
        timePickerDialog.show();
    }
}
