/*
 * Drives the Body tab of the main screen under Robolectric against a local BackendServer. Each
 * test starts a fresh server, points ApiClient at it, resets the AppUtils statics the tab reads
 * and writes, and sets the start tab. Only then is BottomNavigationActivity built, so the first
 * requests reach this server. openBodyTab waits for the first body.php request, then polls until
 * the tab has processed the answer and laid out rows. Tests then check rendered texts, the
 * requests the server recorded and the intents the shadow activity captured.
 */
package com.garnero.app.bottomnavigation.ui.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Views.first;
import static testutil.Views.texts;
import static testutil.Views.touch;
import static testutil.Views.waitFor;
import static testutil.Views.withText;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.filter.FilterActivity;
import com.garnero.app.model.FilterDataClass;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.yogaform.YogaFormActivity;
import com.garnero.backend.BackendServer;
import com.google.android.material.button.MaterialButton;

import app.api.ApiClient;
import app.util.AppUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Body tab (body.php): banners, program rows, the yoga-form row, the cache flag, filters. */
@RunWith(RobolectricTestRunner.class)
public class BodyTabTest {
    /**
     * A new server for each test; its recorded calls let tests count and inspect body.php and
     * filters.php requests.
     */
    private BackendServer server;
    /**
     * Stays null until openBodyTab runs, so tearDown only drives the activity's lifecycle when one
     * was built.
     */
    private ActivityController<BottomNavigationActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // openBodyTab waits for userCity to become "Body", so a value left by an earlier test
        // would let that wait pass before this test's answer arrived.
        AppUtils.userCity = "";
        AppUtils.liveClassTitle = "";
        // Filter tests assert on what lands in filterOptions, so each test starts with no
        // categories.
        AppUtils.filterOptions.clear();
        // The main screen opens on the tab that AppUtils.selectedTab names: 1 is Body.
        AppUtils.selectedTab = 1;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is destroyed before the server shuts down, so the screen is gone before
            // its server is.
            controller.pause().stop().destroy();
        }
        // AppUtils is static and outlives the test, so the start tab and filters go back to
        // defaults for whatever runs next.
        AppUtils.filterOptions.clear();
        AppUtils.selectedTab = 0;
        server.shutdown();
    }

    /**
     * setup() takes the activity through create, start and resume; the fragment under
     * navHostFragment is a BodyFragment only because setUp chose tab 1.
     */
    private BodyFragment openBodyTab() throws Exception {
        controller = Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        BodyFragment fragment = (BodyFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        // awaitCall gives null when no body.php request arrives within 5000 ms, which fails here
        // rather than in the wait below.
        assertNotNull(server.awaitCall("body.php", 5000));
        // All three conditions are needed: userCity marks the answer as handled, and without a
        // child row the text lookups in the tests would find nothing.
        waitFor(() -> "Body".equals(AppUtils.userCity) && fragment.bodyRecyclerView.getAdapter() != null
                && fragment.bodyRecyclerView.getChildCount() > 0);
        return fragment;
    }

    @Test
    public void theBodyTabShowsBannersProgramsAndTheYogaFormRow() throws Exception {
        BodyFragment fragment = openBodyTab();

        assertEquals("Body", AppUtils.userCity);
        assertEquals(View.VISIBLE, fragment.bodyNestedView.getVisibility());
        assertEquals(View.GONE, fragment.noNet.getVisibility());
        // one banner per body program of the answer; rows: banner, programs, yoga forms, subscribe
        assertTrue(AppUtils.bodyBanners.size() > 0);
        // Each banner in AppUtils.bodyBanners becomes one page of the pager, so the counts must
        // match.
        assertEquals(AppUtils.bodyBanners.size(), fragment.bodyViewPager.getAdapter().getItemCount());
        assertEquals(4, fragment.bodyRecyclerView.getAdapter().getItemCount());
        List<String> shown = texts(fragment.bodyRecyclerView);
        assertTrue(shown.toString(), shown.contains("Programs"));
        assertTrue(shown.toString(), shown.contains("Morning Flow"));
    }

    @Test
    public void touchingAProgramRowsTitleOpensItsDetails() throws Exception {
        BodyFragment fragment = openBodyTab();
        TextView title = withText(fragment.bodyRecyclerView, "Morning Flow");
        assertNotNull(title);
        // a finger on the title, once the list has scrolled the row into view
        touch(title);

        // The shadow hands back and removes the last intent the activity started; null would mean
        // the touch opened nothing.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The "value" extra carries the touched program's id, here "p1" for Morning Flow.
        assertEquals("p1", next.getStringExtra("value"));
        // Opening details records which tab it came from.
        assertEquals("Body", AppUtils.entryPoint);
    }

    @Test
    public void theYogaFormRowOpensTheYogaFormsScreen() throws Exception {
        BodyFragment fragment = openBodyTab();
        // The first MaterialButton in the list is taken as the yoga-form row's button.
        MaterialButton yogaForms = first(fragment.bodyRecyclerView, MaterialButton.class);
        assertNotNull(yogaForms);

        yogaForms.performClick();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(YogaFormActivity.class.getName(), next.getComponent().getClassName());
        // The yoga-form row reads its forms from the first item of bodyYogaItems, which must be
        // non-empty.
        assertTrue(AppUtils.bodyYogaItems.get(0).getYoga_forms().size() > 0);
    }

    @Test
    public void theCachedFlagSkipsAReloadWhenTheTabComesBack() throws Exception {
        BodyFragment fragment = openBodyTab();
        // The number of loads after the first visit; a reload on return would raise it.
        int loads = server.calls("body.php").size();

        BottomNavigationActivity activity = controller.get();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_mind);
        // Idling the main looper runs the fragment transaction that the tab switch posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_body);
        shadowOf(Looper.getMainLooper()).idle();
        // The pause gives any request started by the return time to reach the server before the
        // count is compared; the second idle delivers its callbacks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(loads, server.calls("body.php").size());
        // The fragment is looked up again because the switch back may have put a new instance in
        // the host.
        BodyFragment again = (BodyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertEquals(4, again.bodyRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFilterErrorLeavesTheTabShowingWithNoFilters() throws Exception {
        // Set before the activity is built, so both the main screen's prefetch and the tab's own
        // request get a 500.
        server.setHttpError("filters.php", 500);
        BodyFragment fragment = openBodyTab();
        // the prefetch of the main screen and the tab's own request
        assertNotNull(server.awaitCall("filters.php", 2, 5000));
        // Lets the failed responses reach the main thread before the screen is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, fragment.bodyNestedView.getVisibility());
        assertTrue(texts(fragment.bodyRecyclerView).contains("Morning Flow"));
        assertTrue(AppUtils.filterOptions.isEmpty());
    }

    @Test
    public void filtersChosenOnTheFilterScreenNarrowTheNextLoad() throws Exception {
        BodyFragment fragment = openBodyTab();
        // Polls until the filter categories arrive, so the filter screen has options to pick from.
        waitFor(() -> !AppUtils.filterOptions.isEmpty());
        assertTrue(AppUtils.filterOptions.size() > 0);

        // Opening the filter screen also clears userCity, which makes the later wait for "Body"
        // mean a fresh answer.
        fragment.doubleArrow.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppUtils.userCity);

        // The filter screen marks the choice in AppUtils.filterOptions; back on the tab, it reloads.
        FilterDataClass.Filter level = AppUtils.filterOptions.get(0);
        FilterDataClass.FilterData option = level.getFilterData().get(0);
        option.setSelected(true);
        // and a goal: Flexibility (Morning Flow is Beginner and Flexibility, Power Yoga only Flexibility)
        AppUtils.filterOptions.get(1).getFilterData().get(0).setSelected(true);
        // Stopping and restarting the activity stands in for the return from the filter screen,
        // which starts the reload.
        controller.pause().stop();
        controller.restart().resume();
        // Waits until body.php has been requested three times in all.
        assertNotNull(server.awaitCall("body.php", 3, 5000));
        waitFor(() -> "Body".equals(AppUtils.userCity));

        BackendServer.RecordedCall call = server.lastCall("body.php");
        // The request carries the picked category's title in "name" and the picked option's id in
        // "id".
        assertTrue(call.toString(), call.get("name").contains(level.getTitle()));
        assertTrue(call.toString(), call.get("id").contains(option.getId()));
        // a program shows when it has a picked id of every category
        waitFor(() -> !texts(fragment.bodyRecyclerView).contains("Power Yoga"));
        List<String> shown = texts(fragment.bodyRecyclerView);
        assertTrue(shown.toString(), shown.contains("Morning Flow") && !shown.contains("Power Yoga"));
    }

    @Test
    public void leavingTheTabBeforeARefreshIsAnsweredIsSafe() throws Exception {
        BodyFragment fragment = openBodyTab();
        int sent = server.calls("body.php").size();
        // Calls the listener directly, as a pull on the list would.
        new app.body.adapter.RefreshListener(fragment).onRefresh();
        // the screen is gone by the time the answer comes
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNotNull(server.awaitCall("body.php", sent + 1, 5000));
        // Lets the answer be delivered to the detached fragment; any exception while handling it
        // would fail the test.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(fragment.isAdded());
    }
}
