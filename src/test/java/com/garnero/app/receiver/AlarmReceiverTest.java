/*
 * Tests AlarmReceiver by setting a real repeating alarm with a broadcast PendingIntent and then
 * sending that PendingIntent. The receiver therefore runs the same way it would when the alarm
 * fires. The shown notification is then read through the NotificationManager shadow, including the
 * intent its tap opens.
 */
package com.garnero.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garnero.app.splashloginsignup.SplashScreen;

import app.util.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The class reminder: the enrolment schedules a repeating broadcast for AlarmReceiver (as
 * LiveClassEnrollCallback builds it); when it fires, the reminder notification opens the splash
 * screen with the class link.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the user's name is stored under the "password" key
        SharedPrefUtils.saveSharedPrefData(app, "9000000064", "Devi", "u64", "devi@example.com",
                "", "", "India", "+91", "ExistingUser", "number", "", "false", "false");
    }

    /** Schedules the reminder as the enrolment does and fires the alarm's broadcast. */
    private void scheduleAndFire(Intent intent) throws Exception {
        // FLAG_UPDATE_CURRENT with request code 0 means each test's extras replace those of any
        // matching PendingIntent.
        PendingIntent reminder = PendingIntent.getBroadcast(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Robolectric does not fire alarms when their time comes, so the trigger time of 0 is
        // never reached and the broadcast is sent by hand below.
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, 0L, AlarmManager.INTERVAL_DAY, reminder);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        alarm.operation.send();
        // The broadcast is queued on the main looper, and idling runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReminderShowsOnTheScheduleChannelAndOpensTheClassLink() throws Exception {
        Intent intent = new Intent(app, AlarmReceiver.class);
        // The link carries ": Sunrise Live" after the URL. The tap intent later holds only the
        // URL, so this checks that the text after the link is removed.
        intent.putExtra("deeplink", "https://garnero.example/share/class/c1: Sunrise Live");
        intent.putExtra("extra_program_name", "Sunrise Live");

        scheduleAndFire(intent);

        assertEquals(1, shadowOf(notifications).size());
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("1001", shown.getChannelId());
        // The greeting uses the stored name "Devi".
        assertEquals("Namaste, Devi", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your class Sunrise Live starts in 5 minutes",
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_AUTO_CANCEL set means tapping the notification also dismisses it.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://garnero.example/share/class/c1", tap.getDataString());
    }

    @Test
    public void anAlarmWithoutALinkShowsNothing() throws Exception {
        Intent intent = new Intent(app, AlarmReceiver.class);
        intent.putExtra("extra_program_name", "Sunrise Live");

        scheduleAndFire(intent);

        // With no "deeplink" extra, no notification is posted at all, even though the program name
        // is present.
        assertEquals(0, shadowOf(notifications).size());
    }
}
