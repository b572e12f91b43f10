/*
 * Drives the Mind tab of the main screen under Robolectric against a local BackendServer, with no
 * signed-in user. setUp points ApiClient at a fresh server, clears the marker the tab sets and
 * picks tab 2 before any activity is built. openMindTab waits for mind.php and for the tab to lay
 * out rows. Tests then check texts, the started intents, and the refresh path through
 * MindRefreshListener.
 */
package com.garnero.app.bottomnavigation.ui.mind;

import static testutil.Views.first;
import static testutil.Views.texts;
import static testutil.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.subscription.SubscriptionActivity;
import com.garnero.backend.BackendServer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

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

/** The Mind tab (mind.php): banners, program rows that open details, the subscribe row, refresh. */
@RunWith(RobolectricTestRunner.class)
public class MindTabTest {
    private BackendServer server;
    private ActivityController<BottomNavigationActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // openMindTab waits for userAge to become "mind", so a leftover value would end that wait
        // too early.
        AppUtils.userAge = "";
        AppUtils.liveClassTitle = "";
        // The main screen opens on the tab that AppUtils.selectedTab names: 2 is Mind.
        AppUtils.selectedTab = 2;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppUtils.selectedTab = 0;
        server.shutdown();
    }

    private MindFragment openMindTab() throws Exception {
        // The fragment under navHostFragment is a MindFragment only because setUp chose tab 2.
        controller = Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        MindFragment fragment = (MindFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment);
        assertNotNull(server.awaitCall("mind.php", 5000));
        // The marker shows the answer was handled, and at least one child row must exist before
        // texts can read anything.
        waitFor(() -> "mind".equals(AppUtils.userAge) && fragment.mindRecyclerView.getAdapter() != null
                && fragment.mindRecyclerView.getChildCount() > 0);
        return fragment;
    }

    @Test
    public void theMindTabShowsBannersProgramsAndTheSubscribeRow() throws Exception {
        MindFragment fragment = openMindTab();

        assertEquals(View.VISIBLE, fragment.getMindNestedView().getVisibility());
        assertTrue(AppUtils.mindBanners.size() > 0);
        assertEquals(AppUtils.mindBanners.size(), fragment.getMindViewPager().getAdapter().getItemCount());
        // rows: banner, programs, subscribe (a guest has no subscription)
        assertEquals(3, fragment.mindRecyclerView.getAdapter().getItemCount());
        List<String> shown = texts(fragment.mindRecyclerView);
        assertTrue(shown.toString(), shown.contains("Programs"));
        assertTrue(shown.toString(), shown.contains("Go Premium"));
    }

    @Test
    public void aProgramCardOpensItsDetails() throws Exception {
        MindFragment fragment = openMindTab();
        // The first card in the list is taken as the first program's card.
        MaterialCardView card = first(fragment.mindRecyclerView, MaterialCardView.class);
        assertNotNull(card);

        card.performClick();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        // Item 1 is the programs row, so its first program's id is what the card must pass in
        // "value".
        assertEquals(AppUtils.mindItems.get(1).getProgram_data().get(0).getId(), next.getStringExtra("value"));
        assertEquals("Mind", AppUtils.entryPoint);
    }

    @Test
    public void theSubscribeRowOpensTheSubscriptionScreen() throws Exception {
        MindFragment fragment = openMindTab();
        // The first MaterialButton in the list is the subscribe row's button.
        MaterialButton subscribe = first(fragment.mindRecyclerView, MaterialButton.class);
        assertNotNull(subscribe);
        assertEquals("Go Premium", subscribe.getText().toString());

        subscribe.performClick();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        MindFragment fragment = openMindTab();
        int loads = server.calls("mind.php").size();
        // Calls the listener directly, as a pull on the list would.
        new app.mind.ui.MindRefreshListener(fragment).onRefresh();

        // Waits until mind.php has been requested once more than before.
        assertNotNull(server.awaitCall("mind.php", loads + 1, 5000));
        // Polls the fragment's own flag, then checks that the spinner stopped with it.
        waitFor(() -> !fragment.refreshing);
        assertEquals(false, fragment.getSwipeRefresh().isRefreshing());
        assertEquals(3, fragment.mindRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheTabBeforeARefreshIsAnsweredIsSafe() throws Exception {
        MindFragment fragment = openMindTab();
        int sent = server.calls("mind.php").size();
        new app.mind.ui.MindRefreshListener(fragment).onRefresh();
        // the screen is gone by the time the answer comes
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNotNull(server.awaitCall("mind.php", sent + 1, 5000));
        // Lets the answer reach the removed fragment; any exception while handling it would fail
        // the test.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(fragment.isAdded());
    }
}
