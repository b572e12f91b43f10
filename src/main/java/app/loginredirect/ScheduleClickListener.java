/*
 * Handles the schedule button on the program details screen. It logs a schedule_click event with
 * the first program's name, id and entry point, then either builds the reminder sheet or shows a
 * prompt sheet. Building the sheet seeds the shared AppUtils.scheduleDays and allDaysSelected from
 * the program's saved days and fills in the saved time. It then wires DayToggleClickListener to
 * the everyday box, TimePickerClickListener to the time view and SaveScheduleClickListener to the
 * set button. The flag holder made here goes to DayToggleClickListener and the calendar holder to
 * TimePickerClickListener.
 */
package app.loginredirect;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.ScheduleDayData;
import com.garnero.app.programsection.DetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Opens the reminder sheet for the first program in AppUtils.programDetails; non-subscribers
 * get an alert dialog instead.
 */
public final class ScheduleClickListener implements View.OnClickListener {

    public final DetailsActivity activity;

    public ScheduleClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailsActivity detailsActivity = this.activity;
        AppUtils appUtils = AppUtils.INSTANCE;
        ArrayList<ProgramDetailsDataClass> programDetailsList = AppUtils.programDetails;
        // programDetails must hold at least one entry, or get(0) throws before anything is logged.
        Pair[] eventParams = {new Pair<>("program_name", programDetailsList.get(0).getName()), new Pair<>("program_id", programDetailsList.get(0).getId()), new Pair<>("entry_point", AppUtils.entryPoint)};
        detailsActivity.logEvent("schedule_click", MapsKt.mapOf(eventParams));
        // The sheet opens only when the app preferences report download enabled.
        if (AppPreferencesProvider.getAppPreferences().isDownloadEnabled()) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(detailsActivity);
            bottomSheetDialog.setContentView(detailsActivity.getLayoutInflater().inflate(R.layout.schedule_reminder_layout, null));
            // Starts false, is set below to match the saved days, then is handed to
            // DayToggleClickListener, which flips it on each everyday click.
            Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            // Empty calendar holder handed to TimePickerClickListener.
            Ref.ObjectRef<Calendar> objectRef = new Ref.ObjectRef<>();
            View dayListView = bottomSheetDialog.findViewById(R.id.dayRecyclerView);
            // Each lookup must find its view in schedule_reminder_layout, or checkNotNull throws
            // before the sheet is shown.
            Intrinsics.checkNotNull(dayListView);
            RecyclerView recyclerView = (RecyclerView) dayListView;
            View everydayView = bottomSheetDialog.findViewById(R.id.everyday);
            Intrinsics.checkNotNull(everydayView);
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) everydayView;
            // The code below reaches the box through getEverydayCheckBox, so it must be stored on
            // the activity first.
            detailsActivity.everydayCheckBox = appCompatCheckBox;
            View setButtonView = bottomSheetDialog.findViewById(R.id.set);
            Intrinsics.checkNotNull(setButtonView);
            MaterialButton materialButton = (MaterialButton) setButtonView;
            View timeView = bottomSheetDialog.findViewById(R.id.time);
            Intrinsics.checkNotNull(timeView);
            MaterialTextView materialTextView = (MaterialTextView) timeView;
            bottomSheetDialog.setCancelable(true);
            // Reset before seeding; if the program has no saved days, the flag stays false and
            // scheduleDays keeps whatever an earlier sheet left in it.
            AppUtils.allDaysSelected = false;
            Iterable scheduleDay = programDetailsList.get(0).getScheduleDay();
            if (scheduleDay != null) {
                AppUtils.scheduleDays.clear();
                int index = 0;
                for (Object item : scheduleDay) {
                    // Ids are renumbered by position: the third saved day gets id "3" whatever id
                    // it had, while its day text and marked value are kept.
                    int dayNumber = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ScheduleDayData scheduleDayData = (ScheduleDayData) item;
                    AppUtils.scheduleDays.add(new ScheduleDayData(String.valueOf(dayNumber), scheduleDayData.getDay(), scheduleDayData.getMarked()));
                    index = dayNumber;
                }
                Collection<ScheduleDayData> collection = AppUtils.scheduleDays;
                // "Everyday" stays unchecked as soon as one day is not marked
                boolean hasUnmarkedDay = false;
                if (!(collection instanceof Collection) || !collection.isEmpty()) {
                    Iterator<ScheduleDayData> it = collection.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // Only an explicit FALSE counts as unmarked; a null marked value is
                            // treated as marked here.
                            if (Intrinsics.areEqual(it.next().getMarked(), Boolean.FALSE)) {
                                hasUnmarkedDay = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Example: six marked days and one FALSE leave the box unchecked and both flags
                // false; seven marked days, or an empty list, check it.
                if (hasUnmarkedDay) {
                    detailsActivity.getEverydayCheckBox().setChecked(false);
                    AppUtils.allDaysSelected = false;
                    booleanRef.element = false;
                } else {
                    detailsActivity.getEverydayCheckBox().setChecked(true);
                    AppUtils.allDaysSelected = true;
                    booleanRef.element = true;
                }
            }
            // The saved time only fills the view text; the activity's selectedTime is not set
            // here.
            String scheduleTime = AppUtils.programDetails.get(0).getScheduleTime();
            if (scheduleTime != null) {
                materialTextView.setText(scheduleTime);
            }
            // The adapter gets the shared list itself, so DayToggleClickListener's rebuilds and
            // SaveScheduleClickListener's checks see the same entries.
            recyclerView.setAdapter(new ScheduleAdapter(detailsActivity, AppUtils.scheduleDays));
            detailsActivity.getEverydayCheckBox().setOnClickListener(new DayToggleClickListener(booleanRef, recyclerView, detailsActivity));
            materialTextView.setOnClickListener(new TimePickerClickListener(detailsActivity, objectRef, materialTextView));
            materialButton.setOnClickListener(new SaveScheduleClickListener(materialTextView, detailsActivity, bottomSheetDialog));
            bottomSheetDialog.show();
            return;
        }
        // A non-empty user id string gets the upgrade-plan prompt with a plans button; otherwise
        // the purchase-needed prompt with a sign-up button.
        if (String.valueOf(SharedPrefUtils.loadSharedPrefData(detailsActivity).getUserId()).length() > 0) {
            Resources resources = detailsActivity.getResources();
            String message = resources == null ? null : resources.getString(R.string.upgrade_plan_string);
            Resources resources2 = detailsActivity.getResources();
            appUtils.showBottomSheet(detailsActivity, null, message, resources2 == null ? null : resources2.getString(R.string.plans), new OpenSubscriptionAction(detailsActivity));
        } else {
            Resources resources = detailsActivity.getResources();
            String message = resources == null ? null : resources.getString(R.string.need_to_purchase_this);
            Resources resources2 = detailsActivity.getResources();
            appUtils.showBottomSheet(detailsActivity, null, message, resources2 == null ? null : resources2.getString(R.string.Sign_up_now), new OpenLoginAction(detailsActivity));
        }
    }
}
