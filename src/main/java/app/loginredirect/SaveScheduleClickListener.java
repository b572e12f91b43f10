/*
 * Saves the reminder chosen in the schedule sheet. A click checks AppUtils.scheduleDays for at
 * least one marked day and the time view for non-empty text. If either is missing, it shows a
 * toast and keeps the sheet open; the day check wins when both are missing. Otherwise it maps each
 * marked day id to a three-letter day name and asks DetailsActivity for a local reminder per day.
 * It then sends the user id, first program id, selectedTime and day names to the scheduleReminder
 * endpoint and closes the sheet.
 */
package app.loginredirect;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.model.ScheduleDayData;
import com.garnero.app.programsection.DetailsActivity;

import org.json.JSONException;

import app.api.ApiClient;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveScheduleClickListener implements View.OnClickListener {

    /**
     * Time view of the sheet; only whether its text is empty is read.
     */
    public final MaterialTextView time;
    public final DetailsActivity activity;
    /**
     * Sheet that is dismissed once the request is queued.
     */
    public final BottomSheetDialog dialog;

    public SaveScheduleClickListener(MaterialTextView materialTextView, DetailsActivity detailsActivity, BottomSheetDialog bottomSheetDialog) {
        this.time = materialTextView;
        this.activity = detailsActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean hasTime;
        MaterialTextView materialTextView = this.time;
        DetailsActivity detailsActivity = this.activity;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        JsonArray days = new JsonArray();
        boolean hasMarkedDay = false;
        // Scans every day; no entry may have a null marked value, or checkNotNull throws.
        for (ScheduleDayData scheduleDayData : AppUtils.scheduleDays) {
            Boolean marked = scheduleDayData.getMarked();
            Intrinsics.checkNotNull(marked);
            if (marked.booleanValue()) {
                hasMarkedDay = true;
            }
        }
        if (!hasMarkedDay) {
            AppUtils appUtils = AppUtils.INSTANCE;
            String string = detailsActivity.getResources().getString(R.string.set_day);
            AppUtils.INSTANCE.showToast(detailsActivity, string);
            return;
        }
        // Any non-empty text counts, including a time prefilled from the program rather than
        // picked now.
        if (materialTextView.getText().length() > 0) {
            hasTime = true;
        } else {
            hasTime = false;
        }
        if (hasTime) {
            // Worked case: with days "2" and "4" marked, days becomes ["Mon","Wed"] and
            // scheduleDayReminder runs with "2" then "4", in list order. A marked day with an id
            // outside "1" to "7" hits the continue and gets neither a name nor a reminder.
            for (ScheduleDayData scheduleDayData : AppUtils.scheduleDays) {
                Boolean marked = scheduleDayData.getMarked();
                Intrinsics.checkNotNull(marked);
                if (marked.booleanValue()) {
                    // StringsKt.equals with false compares case-sensitively, so a null id matches
                    // none of these literals.
                    if (StringsKt.equals(scheduleDayData.getId(), "1", false)) {
                        days.add("Sun");
                        String id = scheduleDayData.getId();
                        if (id != null) {
                            detailsActivity.scheduleDayReminder(id);
                        }
                    } else {
                        if (StringsKt.equals(scheduleDayData.getId(), "2", false)) {
                            days.add("Mon");
                            String id = scheduleDayData.getId();
                            if (id != null) {
                                detailsActivity.scheduleDayReminder(id);
                            }
                        } else {
                            if (StringsKt.equals(scheduleDayData.getId(), "3", false)) {
                                days.add("Tue");
                                String id = scheduleDayData.getId();
                                if (id != null) {
                                    detailsActivity.scheduleDayReminder(id);
                                }
                            } else {
                                if (StringsKt.equals(scheduleDayData.getId(), "4", false)) {
                                    days.add("Wed");
                                    String id = scheduleDayData.getId();
                                    if (id != null) {
                                        detailsActivity.scheduleDayReminder(id);
                                    }
                                } else {
                                    if (StringsKt.equals(scheduleDayData.getId(), "5", false)) {
                                        days.add("Thu");
                                        String id = scheduleDayData.getId();
                                        if (id != null) {
                                            detailsActivity.scheduleDayReminder(id);
                                        }
                                    } else {
                                        if (StringsKt.equals(scheduleDayData.getId(), "6", false)) {
                                            days.add("Fri");
                                            String id = scheduleDayData.getId();
                                            if (id != null) {
                                                detailsActivity.scheduleDayReminder(id);
                                            }
                                        } else {
                                            if (StringsKt.equals(scheduleDayData.getId(), "7", false)) {
                                                days.add("Sat");
                                                String id = scheduleDayData.getId();
                                                if (id != null) {
                                                    detailsActivity.scheduleDayReminder(id);
                                                }
                                            } else {
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // selectedTime is the 24-hour HH:mm string TimeSetListener writes on the activity; the
            // view's 12-hour text is not parsed.
            String selectedTime = detailsActivity.selectedTime;
            JsonObject jsonObject = new JsonObject();
            try {
                // keeps the JSONException handler below valid for javac
                if (false) {
                    throw (JSONException) null;
                }
                jsonObject.addProperty("userid", detailsActivity.userId);
                // The program id always comes from the first entry of AppUtils.programDetails, so
                // that list must not be empty here.
                jsonObject.addProperty("id", String.valueOf(AppUtils.programDetails.get(0).getId()));
                jsonObject.addProperty("time", selectedTime);
                jsonObject.add("day", days);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Local reminders are already scheduled before this request is queued, and the sheet
            // closes without waiting for the response; ScheduleSetCallback gets the time and day
            // names.
            ApiClient.createApi().scheduleReminder(jsonObject).enqueue(new ScheduleSetCallback(detailsActivity, selectedTime, days));
            bottomSheetDialog.dismiss();
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        // Reached only when a day is marked but the time text is empty.
        String string = detailsActivity.getResources().getString(R.string.set_timee);
        AppUtils.INSTANCE.showToast(detailsActivity, string);
    }
}
