/*
 * Drives DetailsActivity under Robolectric against a local BackendServer. Each test opens the
 * screen with a program id, then checks the screen, the static AppUtils lists and the server's
 * recorded calls. setUp starts a fresh server and saves one of its users as signed in. The
 * controller is kept in a field so tearDown can wind the activity down before the server stops.
 * Answers arrive asynchronously, so waitFor polls a condition while idling the paused main looper,
 * and open returns only once the details screen is visible.
 */
package com.garnero.app.programsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.ScheduleDayData;
import com.garnero.app.receiver.AlarmReceiver;
import com.garnero.backend.BackendServer;
import com.google.android.material.tabs.TabLayout;

import app.api.ApiClient;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program area: details, bookmark, share and reminder, on DetailsActivity started
 * as the cards start it ("value" = program id, "type" = "0").
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * Started fresh in setUp and shut down in tearDown; tests read its recorded calls and the
     * user's server-side bookmarks and reminders from it.
     */
    private BackendServer server;
    private BackendServer.User user;
    /**
     * Null until a test builds the activity, and each test that opens the screen overwrites it.
     */
    private ActivityController<DetailsActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000081", "Priya", "priya@example.com");
        // Saves the server's user into shared preferences so the activity runs for a signed-in
        // existing user whose id the server knows.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, "", "", "India", "+91", "ExistingUser", "number", "", "false", "false");
        // With downloads disabled the schedule button opens the upgrade sheet (see
        // reminderNeedsAPlan); the reminder test enables them before opening the screen to get the
        // reminder sheet instead.
        AppPreferencesProvider.getAppPreferences().setDownloadEnabled(false);
        // The list is static and tests read element 0 as the loaded program, so an entry left by
        // an earlier test would be read instead.
        AppUtils.programDetails.clear();
        // a fresh database for each test, so programs are fetched rather than read from the cache
        com.garnero.app.localstorage.LocalDatabase.INSTANCE = null;
    }

    @After
    public void tearDown() {
        // A test that never opened the activity leaves this null, so the lifecycle teardown is
        // skipped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    /**
     * Starts the activity with the extras the cards use and waits until the details screen is
     * visible. If the program never loads, waitFor gives up at its limit and the caller's later
     * assertions fail instead.
     */
    private DetailsActivity open(String programId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("value", programId).putExtra("type", "0");
        // setup() takes the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        DetailsActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.detailsScreen).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Polls up to 300 times, 20 ms apart (about 6 s), idling the main looper after each sleep so
     * queued callbacks run. It returns without failing on timeout, and idles once more at the end
     * so work posted by the last callback also runs.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(DetailsActivity activity, int id) {
        // The cast requires the id to name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void programDetailsShowHeaderTabsAndSessions() throws Exception {
        DetailsActivity activity = open("p1");

        // The recorded programDetails.php request must carry the opened id.
        assertEquals("p1", server.lastCall("programDetails.php").get("id"));
        assertEquals("Morning Flow", text(activity, R.id.yogaName));
        assertTrue(text(activity, R.id.session).startsWith("Beginner"));
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sessions", tabs.getTabAt(0).getText().toString());
        assertEquals("Overview", tabs.getTabAt(1).getText().toString());
        // the free program shows no premium button
        assertEquals(View.GONE, activity.findViewById(R.id.premium).getVisibility());

        // the sessions tab fills its list half a second after it is created
        RecyclerView sessions = activity.findViewById(R.id.sessionsView);
        assertNotNull(sessions);
        // Advances the paused looper's clock past the 500 ms delay so the delayed fill runs; a
        // plain idle() would not run tasks scheduled in the future.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> sessions.getAdapter() != null);
        // The server's p1 program has two sessions.
        assertEquals(2, sessions.getAdapter().getItemCount());
    }

    @Test
    public void premiumProgramShowsThePremiumButtonAndItsBenefits() throws Exception {
        DetailsActivity activity = open("p2");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium).getVisibility());
        RecyclerView benefits = activity.findViewById(R.id.benefits);
        // The benefits list appears only after the answer is handled, so the test waits before
        // counting its rows.
        waitFor(() -> benefits.getVisibility() == View.VISIBLE);
        assertTrue(benefits.getAdapter().getItemCount() > 0);
        // its sessions stay locked for a user without a plan
        for (ProgramDetailsDataClass.Sessions session : AppUtils.programDetails.get(0).getSessions()) {
            assertEquals(Boolean.TRUE, session.isLocked());
        }
    }

    @Test
    public void anUnreachableServerClosesTheScreenWithoutACrash() throws Exception {
        // A .invalid host never resolves, so the program request fails; the real URL is restored
        // right after the wait.
        ApiClient.setBaseUrl("http://nohost.invalid/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("value", "p1").putExtra("type", "0");
        controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        DetailsActivity activity = controller.get();
        // waitFor returns after about 6 s even if the activity never finishes, and then the
        // assertion below fails.
        waitFor(activity::isFinishing);
        ApiClient.setBaseUrl(server.baseUrl());

        assertTrue(activity.isFinishing());
        // The screen stays hidden because it is shown only after a successful load, which never
        // came.
        assertEquals(View.GONE, activity.findViewById(R.id.detailsScreen).getVisibility());
    }

    @Test
    public void bookmarkTogglesOnTheServer() throws Exception {
        DetailsActivity activity = open("p1");

        activity.findViewById(R.id.bookmark).performClick();
        // awaitCall blocks up to 5000 ms for the request. The toast wait then gives the answer
        // time to reach the UI before the user's bookmarks are checked.
        assertNotNull(server.awaitCall("bookMark.php", 5000));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("p1", server.lastCall("bookMark.php").get("programid"));
        assertTrue(user.bookmarks.contains("p1"));

        activity.findViewById(R.id.bookmark).performClick();
        // The count 2 waits for the second bookmark request, since the first is already recorded;
        // the second click must remove the bookmark on the server.
        assertNotNull(server.awaitCall("bookMark.php", 2, 5000));
        waitFor(() -> !user.bookmarks.contains("p1"));
        assertTrue(!user.bookmarks.contains("p1"));
    }

    @Test
    public void shareSendsTheProgramLink() throws Exception {
        DetailsActivity activity = open("p1");

        activity.findViewById(R.id.share).performClick();
        // The share click starts a chooser that wraps the inner send intent, whose text must equal
        // the loaded program's share_link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppUtils.programDetails.get(0).getShare_link(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reminderNeedsAPlan() throws Exception {
        DetailsActivity activity = open("p1");

        activity.findViewById(R.id.schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently shown dialog is the sheet the click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        // the upgrade sheet, not the reminder sheet
        assertNotNull(sheet.findViewById(R.id.button));
        assertEquals(null, sheet.findViewById(R.id.dayRecyclerView));
    }

    @Test
    public void reminderSavesDaysAndTimeAndSetsTheAlarm() throws Exception {
        AppPreferencesProvider.getAppPreferences().setDownloadEnabled(true);
        DetailsActivity activity = open("p1");
        // the week as the server lists it for the sheet, none of its days saved yet
        List<ScheduleDayData> week = AppUtils.programDetails.get(0).getScheduleDay();
        // The seven days come with the program answer, and index 1 is the Monday tapped below.
        assertEquals(7, week.size());
        assertEquals(Boolean.FALSE, week.get(1).getMarked());

        activity.findViewById(R.id.schedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView days = sheet.findViewById(R.id.dayRecyclerView);
        assertEquals(7, days.getAdapter().getItemCount());
        assertNotNull(days.getLayoutManager());
        // The sheet's window is never laid out here, so its decor is measured 1080 wide (height up
        // to 1920) and laid out. Without this the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition(1) returns null.
        View decor = sheet.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // Monday
        ((android.view.ViewGroup) days.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click marks the same index in the static AppUtils.scheduleDays list.
        assertEquals(Boolean.TRUE, AppUtils.scheduleDays.get(1).getMarked());

        sheet.findViewById(R.id.time).performClick();
        // The time view opens a TimePickerDialog; updateTime plus a positive click feeds 18:05
        // back as if the user chose it.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(18, 5);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        sheet.findViewById(R.id.set).performClick();

        // Set sends the days and time to scheduleRemainder.php, with the minute zero-padded as
        // "18:05".
        BackendServer.RecordedCall call = server.awaitCall("scheduleRemainder.php", 5000);
        assertNotNull(call);
        assertEquals("18:05", call.get("time"));
        assertEquals("p1", call.get("id"));
        waitFor(() -> "18:05".equals(user.reminders.get("p1")));
        assertEquals("18:05", user.reminders.get("p1"));

        // The alarm repeats every INTERVAL_DAY * 7 (once a week), and its PendingIntent targets
        // AlarmReceiver with the program name as an extra.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(android.content.Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Morning Flow", fired.getStringExtra("extra_program_name"));
    }

    @Test
    public void pastTwentyFiveCachedProgramsTheWholeCacheIsDropped() throws Exception {
        // Opens the same database the activity will use, through the singleton reset in setUp.
        androidx.sqlite.db.SupportSQLiteDatabase db = com.garnero.app.localstorage.LocalDatabase
                .getAppDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        // Inserts 26 rows with empty JSON and timestamps 0 to 25, one more than the 25 the test's
        // name allows.
        for (int i = 0; i < 26; i++) {
            db.execSQL("INSERT INTO programs (program_id, program_data, created_at, modified_at) VALUES (?, '{}', ?, ?)",
                    new Object[] {"old" + i, i, i});
        }

        open("p1");
        // After p1 loads, the table must reach zero rows, not 25 or 26.
        BooleanSupplier emptied = () -> {
            // try-with-resources closes the cursor on each poll, since the supplier may run about
            // 300 times.
            try (android.database.Cursor c = db.query("SELECT COUNT(*) FROM programs")) {
                return c.moveToFirst() && c.getInt(0) == 0;
            }
        };
        waitFor(emptied);

        assertTrue(emptied.getAsBoolean());
    }
}
