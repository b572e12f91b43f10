/*
 * Tests the notification settings screen, which loads grouped notification types from
 * notifications.php into a list of groups, each holding a nested list of types with toggles.
 * AppUtils.notifications is a static list that the screen fills and the test reads, so it is
 * cleared before each opening. The test taps one toggle, checks the notificationsUpdate.php
 * request, and waits for the shared list to change. It then reopens the screen to show the server
 * kept the choice.
 */
package com.garnero.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.util.AppUtils;

/** The notification types with their toggles; a toggle is saved and stays. */
@RunWith(RobolectricTestRunner.class)
public class NotificationEnableActivityTest {
    private BackendServer server;
    /**
     * The signed-in user for every test; its notificationsOff set shows what the server saved.
     */
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000001", "Meera", "meera@example.com");
        SettingsTestUser.store(RuntimeEnvironment.getApplication(), user, "number", false, false);
        // The list is static, so entries left by an earlier test would otherwise show through.
        AppUtils.notifications.clear();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static void layout(View v) {
        // The lists are measured and laid out by hand so their rows exist as children: exactly 480
        // px wide and up to 1600 px tall.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    /** Opens the screen as Settings does and waits for the list. */
    private RecyclerView open() throws Exception {
        // Clears earlier records so awaitCall matches this opening's notifications.php, not the
        // one from a previous open.
        server.clearCalls();
        NotificationEnableActivity activity = Robolectric.buildActivity(NotificationEnableActivity.class).setup().get();
        assertNotNull(server.awaitCall("notifications.php", 5000));
        RecyclerView list = activity.findViewById(R.id.notificationRecyclerView);
        SettingsTestUser.idleUntil(() -> list.getAdapter() != null);
        layout(list);
        return list;
    }

    /** The first group's nested list of types. */
    private static RecyclerView firstGroup(RecyclerView list) {
        // Finds the nested types list inside group row 0 and lays it out so its own rows exist.
        RecyclerView types = findNested(list.getChildAt(0));
        layout(types);
        return types;
    }

    /**
     * Depth-first search of a row's view tree that returns the first RecyclerView found, or null
     * if there is none.
     */
    private static RecyclerView findNested(View row) {
        if (row instanceof RecyclerView) {
            return (RecyclerView) row;
        }
        if (row instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) row;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findNested(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheTypesAndATurnedOffToggleStaysOff() throws Exception {
        RecyclerView list = open();
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 of the first group row is its title TextView.
        assertEquals("Reminders", ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        RecyclerView types = firstGroup(list);
        assertEquals(2, types.getAdapter().getItemCount());
        // Before the tap, the first type of group one is on.
        assertTrue(AppUtils.notifications.get(0).getNotifyData().get(0).isON());

        // The user taps the toggle of "Class reminders".
        ((android.view.ViewGroup) types.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of a type row is its toggle; turning it off sends notify_status "2" with the
        // type id.
        BackendServer.RecordedCall call = server.awaitCall("notificationsUpdate.php", 5000);
        assertEquals("n1", call.get("id"));
        assertEquals("2", call.get("notify_status"));
        // Polls the shared model, which the screen updates only after the reply.
        SettingsTestUser.idleUntil(() -> !AppUtils.notifications.get(0).getNotifyData().get(0).isON());
        assertTrue(user.notificationsOff.contains("n1"));
        assertFalse(AppUtils.notifications.get(0).getNotifyData().get(0).isON());

        // Opened again, the server's list has it off.
        AppUtils.notifications.clear();
        open();
        // The list is rebuilt from the server: only n1 is off and the second type stays on.
        assertFalse(AppUtils.notifications.get(0).getNotifyData().get(0).isON());
        assertTrue(AppUtils.notifications.get(0).getNotifyData().get(1).isON());
    }
}
