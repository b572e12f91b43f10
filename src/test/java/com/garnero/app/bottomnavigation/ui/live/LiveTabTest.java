/*
 * Drives the Live tab of the main screen under Robolectric against a local BackendServer, as a
 * signed-in user with one enrolled class. setUp registers the user on the server and saves them to
 * shared preferences before any activity exists. It also clears the Live caches in AppUtils and
 * picks tab 3. openLiveTab waits for liveClass.php and then polls until the tab is loaded and
 * rendered. The static helpers serve the tests: waitFor polls the main looper, views finds visible
 * views by exact text, and dump prints the view tree for failure messages.
 */
package com.garnero.app.bottomnavigation.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.liveclassmanagement.LiveActivity;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.trainersection.ChooseTrainerActivity;
import com.garnero.backend.BackendServer;
import com.google.android.material.button.MaterialButton;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import java.util.ArrayList;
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

/** The Live tab (liveClass.php): banners, the class button, enrolled classes, plans. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {
    private BackendServer server;
    /**
     * The server-side user whose id each test expects in requests and whose enrolment makes the
     * Enrolled card appear.
     */
    private BackendServer.User user;
    private ActivityController<BottomNavigationActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000061", "Lata", "lata@example.com");
        // Enrolment in c1 makes the enrolled card show, and c1 is the id expected when it is
        // touched.
        user.enrolments.add("c1");
        // The app takes its user from shared preferences, so the user is saved before the activity
        // is built.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, "", "", "India", "+91", "ExistingUser", "number", "", "false", "false");
        // openLiveTab waits for liveLoadedFlag to become "live", so it must not already hold that
        // value.
        AppUtils.liveLoadedFlag = "";
        AppUtils.liveTimingsLoadedFlag = "";
        AppUtils.liveClassTitle = "";
        // Empty caches make the first visit fetch from this server instead of showing lists from
        // an earlier test.
        AppUtils.liveItems.clear();
        AppUtils.liveBanners.clear();
        AppUtils.liveTimings.clear();
        // The main screen opens on the tab that AppUtils.selectedTab names: 3 is Live.
        AppUtils.selectedTab = 3;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppUtils.selectedTab = 0;
        AppUtils.liveLoadedFlag = "";
        server.shutdown();
    }

    /**
     * Up to 300 rounds of a 20 ms sleep and a looper idle, about six seconds in all. It returns
     * quietly on timeout, so the caller's assertions report the failure. The final idle runs even
     * when the condition already held, flushing pending main-thread work.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks depth first in child order and stops at any view that is not VISIBLE, so children of a
     * GONE parent are never matched. contentEquals needs the whole text, so "Enrolled" does not
     * match "Enrolled classes".
     */
    static List<View> views(View view, String text) {
        List<View> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return out;
    }

    /**
     * Unlike views it ignores visibility. Each TextView becomes its class name, its visibility
     * constant and its quoted text, and groups are wrapped in brackets. A visible button reading
     * Enrolled gives MaterialButton0"Enrolled" because VISIBLE is 0.
     */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(view.getClass().getSimpleName()).append(view.getVisibility()).append('"').append(((TextView) view).getText()).append("\" ");
        }
        if (view instanceof ViewGroup) {
            out.append("[");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dump(((ViewGroup) view).getChildAt(i)));
            }
            out.append("]");
        }
        return out.toString();
    }

    private LiveFragment openLiveTab() throws Exception {
        // setup() resumes the activity; the fragment is a LiveFragment only because setUp chose
        // tab 3.
        controller = Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        LiveFragment fragment = (LiveFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        assertNotNull(server.awaitCall("liveClass.php", 5000));
        // The tab has four rows, and the class title must be rendered, not just loaded, before the
        // tests look for views.
        waitFor(() -> "live".equals(AppUtils.liveLoadedFlag) && fragment.liveRecyclerView.getChildCount() >= 4
                && !views(fragment.liveRecyclerView, "Sunrise Live").isEmpty());
        return fragment;
    }

    @Test
    public void theLiveTabShowsBannersTheClassButtonEnrolledClassesAndPlans() throws Exception {
        LiveFragment fragment = openLiveTab();

        // The userid sent matches the saved user, showing the stored sign-in was used.
        assertEquals(user.id, server.lastCall("liveClass.php").get("userid"));
        assertEquals(View.VISIBLE, fragment.liveNestedView.getVisibility());
        assertEquals(View.GONE, fragment.noNet.getVisibility());
        // one banner per live class; rows: banner, enrolled, the class button, plans
        assertEquals(3, fragment.liveViewPager.getAdapter().getItemCount());
        assertEquals(4, fragment.liveRecyclerView.getAdapter().getItemCount());
        View root = fragment.liveRecyclerView;
        // the section title and the joined class's button
        assertEquals(dump(root), 2, views(root, "Enrolled").size());
        assertEquals(1, views(root, "Schedule").size());
        assertEquals(1, views(root, "Personal training").size());
        // the first date of the class button fetched that day's classes
        assertNotNull(server.awaitCall("allClass.php", 5000));
        waitFor(() -> !AppUtils.liveTimings.isEmpty());
        // The date sent is the one the tab stored in AppUtils.bookingDate.
        assertEquals(AppUtils.bookingDate, server.lastCall("allClass.php").get("date"));
    }

    @Test
    public void theClassButtonOpensTheCalendarAndAnEnrolledClassItsDetails() throws Exception {
        LiveFragment fragment = openLiveTab();

        views(fragment.liveRecyclerView, "Schedule").get(0).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());

        // the enrolled card's button reads "Enrolled" for a class the user joined
        views(fragment.liveRecyclerView, "Enrolled").stream()
                .filter(v -> v instanceof MaterialButton)
                .findFirst().get().performClick();
        next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LiveClassEnrollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("value"));
    }

    @Test
    public void aPlanOpensTheTrainerFlow() throws Exception {
        LiveFragment fragment = openLiveTab();
        // Index 3 is the plans row, the fourth of the tab's rows.
        String planName = AppUtils.liveItems.get(3).getPlan_data().get(0).getPlan_name();
        View planRow = views(fragment.liveRecyclerView, planName).get(0);
        // The Book button sits beside the plan name in the same parent; the loop keeps the last
        // MaterialButton it finds there.
        ViewGroup row = (ViewGroup) planRow.getParent();
        View bookButton = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof MaterialButton) {
                bookButton = row.getChildAt(i);
            }
        }

        // Throws if the row had no MaterialButton, which fails the test.
        bookButton.performClick();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChooseTrainerActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the plan's numeric id as a string.
        assertEquals(String.valueOf(AppUtils.liveItems.get(3).getPlan_data().get(0).getId()), next.getStringExtra("value"));
    }

    @Test
    public void pullToRefreshReloadsAndTheCacheServesTheNextVisit() throws Exception {
        LiveFragment fragment = openLiveTab();
        int loads = server.calls("liveClass.php").size();

        // a tab switch comes back to the cached lists without a call
        BottomNavigationActivity activity = controller.get();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_mind);
        shadowOf(Looper.getMainLooper()).idle();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_live);
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any request caused by the return time to arrive before the count is compared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loads, server.calls("liveClass.php").size());

        // pull to refresh asks the server again
        LiveFragment again = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        new app.live.adapter.LiveRefreshListener(again).onRefresh();
        assertNotNull(server.awaitCall("liveClass.php", loads + 1, 5000));
        // The refresh ends when the spinner stops, after the answer is bound.
        waitFor(() -> !again.swipeRefresh.isRefreshing());
        assertEquals(4, again.liveRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheTabBeforeARefreshIsAnsweredIsSafe() throws Exception {
        LiveFragment fragment = openLiveTab();
        int sent = server.calls("liveClass.php").size();
        new app.live.adapter.LiveRefreshListener(fragment).onRefresh();
        // the screen is gone by the time the answer comes
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNotNull(server.awaitCall("liveClass.php", sent + 1, 5000));
        // Lets the answer reach the removed fragment; any exception while handling it would fail
        // the test.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(fragment.isAdded());
    }
}
