/*
 * Checks the live class schedule at two levels. loadDay sends a real allClass.php request to the
 * local BackendServer and lets LiveTimingCallback fill the shared AppUtils lists, while the date
 * strip test drives DateAdapter directly with two dates. AppUtils holds the schedule in static
 * fields, so setUp resets them before each test.
 */
package app.liveclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.garnero.app.model.LiveDataClass;
import com.garnero.backend.BackendServer;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.live.adapter.LiveTimingCallback;
import app.util.AppUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live class calendar: the date strip and the day's class list (allClass.php). */
@RunWith(RobolectricTestRunner.class)
public class LiveScheduleTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        AppUtils.liveTimings.clear();
        // An empty flag is what loadDay polls for; the callback sets it once the day has loaded.
        AppUtils.liveTimingsLoadedFlag = "";
        AppUtils.bookingDate = "";
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private void loadDay(String date) throws Exception {
        JsonObject obj = new JsonObject();
        obj.addProperty("date", date);
        obj.addProperty("userid", "");
        ApiClient.createApi().getAllClasses(obj).enqueue(new LiveTimingCallback());
        // Waits up to 5000 ms for the server to receive the request, then polls the flag for up to
        // 250 rounds of 20 ms, about 5 s. Idling the main looper each round lets Robolectric run
        // the callback, which Retrofit delivers on the main thread.
        server.awaitCall("allClass.php", 5000);
        for (int i = 0; i < 250 && AppUtils.liveTimingsLoadedFlag.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void choosingTodayLoadsTheDaysClasses() throws Exception {
        // Formatted as a four-digit year, month and day, the same text the server is expected to
        // have received in the date field.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        loadDay(today);

        assertEquals(today, server.lastCall("allClass.php").get("date"));
        assertEquals("liveTimingFragment", AppUtils.liveTimingsLoadedFlag);
        assertFalse(AppUtils.liveTimings.isEmpty());
        assertFalse(AppUtils.liveTimings.get(0).getEnroll_data().isEmpty());
    }

    @Test
    public void aPastDayHasNoClasses() throws Exception {
        // A null entry is added first, so the later empty check proves the callback cleared the
        // list rather than leaving it untouched.
        AppUtils.liveTimings.add(null);
        loadDay(LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));

        assertTrue(AppUtils.liveTimings.isEmpty());
    }

    @Test
    public void tappingAnotherDateSelectsItAndTheSameDateDoesNothing() {
        ArrayList<LiveDataClass.Dates> dates = new ArrayList<>();
        dates.add(new LiveDataClass.Dates("Mon", "1", "2030-01-07"));
        dates.add(new LiveDataClass.Dates("Tue", "2", "2030-01-08"));
        List<String> picked = new ArrayList<>();
        // The first date starts selected, so tapping it must not call the listener.
        AppUtils.bookingDate = "2030-01-07";
        DateAdapter adapter = new DateAdapter(RuntimeEnvironment.getApplication(), dates, date -> {
            picked.add(date);
            // The listener is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DateAdapter.DateViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        DateAdapter.DateViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals("Mon", first.dayText.getText().toString());
        first.container.performClick();
        assertTrue(picked.isEmpty());

        second.container.performClick();
        assertEquals(List.of("2030-01-08"), picked);
        assertEquals("2030-01-08", AppUtils.bookingDate);

        // Under Robolectric this advances the simulated clock by 1.5 s. The repeat tap then comes
        // well after the first, so a count still at 1 shows that tapping the chosen date does
        // nothing.
        SystemClock.sleep(1500);
        second.container.performClick();
        assertEquals(1, picked.size());
    }
}
