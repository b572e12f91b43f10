/*
 * Toggles the reminder sheet's everyday state. Each click flips the shared
 * AppUtils.allDaysSelected flag and rebuilds AppUtils.scheduleDays as seven days, all marked or
 * all unmarked. It then gives the day list a fresh ScheduleAdapter over that list. The marked
 * holder is kept equal to the flag for the other code that holds it.
 */
package app.loginredirect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.model.ScheduleDayData;
import com.garnero.app.programsection.DetailsActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;

public final class DayToggleClickListener implements View.OnClickListener {

    /**
     * Holder shared with ScheduleClickListener; after each click it matches
     * AppUtils.allDaysSelected.
     */
    public final Ref.BooleanRef marked;
    public final RecyclerView dayRecyclerView;
    public final DetailsActivity activity;

    public DayToggleClickListener(Ref.BooleanRef booleanRef, RecyclerView recyclerView, DetailsActivity detailsActivity) {
        this.marked = booleanRef;
        this.dayRecyclerView = recyclerView;
        this.activity = detailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.Adapter scheduleAdapter;
        Ref.BooleanRef booleanRef = this.marked;
        RecyclerView recyclerView = this.dayRecyclerView;
        DetailsActivity detailsActivity = this.activity;
        // Worked case: with all days selected, a click leaves seven unmarked days and the flag
        // false, and a second click marks all seven again. Single-day choices made before are lost
        // either way, since the list is cleared first.
        if (AppUtils.allDaysSelected) {
            booleanRef.element = false;
            AppUtils.allDaysSelected = false;
            AppUtils.scheduleDays.clear();
            Boolean unmarked = Boolean.FALSE;
            // Ids run "1" to "7" starting at Sunday, matching the id-to-day-name mapping
            // SaveScheduleClickListener uses when saving.
            AppUtils.scheduleDays.add(new ScheduleDayData("1", "S", unmarked));
            AppUtils.scheduleDays.add(new ScheduleDayData("2", "M", unmarked));
            AppUtils.scheduleDays.add(new ScheduleDayData("3", "T", unmarked));
            AppUtils.scheduleDays.add(new ScheduleDayData("4", "W", unmarked));
            AppUtils.scheduleDays.add(new ScheduleDayData("5", "T", unmarked));
            AppUtils.scheduleDays.add(new ScheduleDayData("6", "F", unmarked));
            AppUtils.scheduleDays.add(new ScheduleDayData("7", "S", unmarked));
            scheduleAdapter = new ScheduleAdapter(detailsActivity, AppUtils.scheduleDays);
        } else {
            booleanRef.element = true;
            AppUtils.scheduleDays.clear();
            AppUtils.allDaysSelected = true;
            Boolean markedValue = Boolean.TRUE;
            AppUtils.scheduleDays.add(new ScheduleDayData("1", "S", markedValue));
            AppUtils.scheduleDays.add(new ScheduleDayData("2", "M", markedValue));
            AppUtils.scheduleDays.add(new ScheduleDayData("3", "T", markedValue));
            AppUtils.scheduleDays.add(new ScheduleDayData("4", "W", markedValue));
            AppUtils.scheduleDays.add(new ScheduleDayData("5", "T", markedValue));
            AppUtils.scheduleDays.add(new ScheduleDayData("6", "F", markedValue));
            AppUtils.scheduleDays.add(new ScheduleDayData("7", "S", markedValue));
            scheduleAdapter = new ScheduleAdapter(detailsActivity, AppUtils.scheduleDays);
        }
        // A new adapter is set instead of notifying the old one; both branches build it over the
        // same shared list.
        recyclerView.setAdapter(scheduleAdapter);
    }
}
