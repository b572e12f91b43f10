/*
 * Checks the Home tab of the main screen against the server. It covers the feed and banner pager
 * built from homescreen.php, pull-to-refresh, the offline view and its retry, and taps that open
 * program details. It also covers a pending deep link, the free-trial sheet and the device token
 * upload. Each test starts a fresh server, resets AppUtils and stores a signed-in user before
 * building BottomNavigationActivity, so Home is the tab shown. Replies are applied on the main
 * looper, so the tests wait through awaitCall and idleUntil before asserting.
 */
package com.garnero.app.bottomnavigation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Views.touch;
import static testutil.Views.withText;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.bottomnavigation.HomeTestSupport;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.backend.BackendServer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiClient;
import app.home.adapter.BannerAdapter;
import app.home.adapter.HomeRefreshListener;
import app.util.AppUtils;

/** The Home tab's feed, its taps and what it sends on start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendServer server;
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        HomeTestSupport.resetAppState();
        // The server shares this record with the tests: they set pausedAt or freeTrialUsed before
        // the Activity starts, and read freeTrialUsed and deviceToken after the app's requests.
        user = server.addUser("9000000021", "Anil", "anil@example.com");
        HomeTestSupport.signIn(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * The cast relies on Home being the shown tab, which the selectedTab of 0 set by resetAppState
     * gives.
     */
    private static HomeFragment home(BottomNavigationActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    /**
     * Drains the queue of started Intents until one targets the given class. Intents for other
     * screens, and implicit ones, are removed and dropped on the way. Returns null when nothing
     * matches.
     */
    private static Intent nextStarted(BottomNavigationActivity activity, Class<?> target) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The free-trial sheet, if one was shown (the loader is a plain Dialog). */
    private static Dialog trialSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BottomSheetDialog) {
                return dialog;
            }
        }
        return null;
    }

    private HomeFragment loadedHome(BottomNavigationActivity activity) throws Exception {
        HomeFragment fragment = home(activity);
        assertNotNull(server.awaitCall("homescreen.php", 5000));
        // The request is recorded before its reply is applied, so the looper is pumped until the
        // fragment has set its adapter.
        HomeTestSupport.idleUntil(() -> fragment.mainRecyclerView.getAdapter() != null);
        return fragment;
    }

    @Test
    public void feedShowsTheBannerPagerAndTheRows() throws Exception {
        HomeFragment fragment = loadedHome(Robolectric.buildActivity(BottomNavigationActivity.class).setup().get());

        // The feed request must carry the signed-in user's id.
        assertEquals(user.id, server.lastCall("homescreen.php").get("userid"));
        assertEquals(View.VISIBLE, fragment.homeScreen.getVisibility());
        assertEquals(View.GONE, fragment.getNoNetLayout().getVisibility());
        assertTrue(fragment.mainRecyclerView.getAdapter().getItemCount() > 0);
        // The list shows one item per AppUtils.homeItems entry, the list the reply fills.
        assertEquals(AppUtils.homeItems.size(), fragment.mainRecyclerView.getAdapter().getItemCount());
        // one program banner and one live-class banner
        assertEquals(2, fragment.getHomeViewPager().getAdapter().getItemCount());
        assertEquals("Home", AppUtils.userImage);
    }

    @Test
    public void pullToRefreshLoadsTheFeedAgain() throws Exception {
        HomeFragment fragment = loadedHome(Robolectric.buildActivity(BottomNavigationActivity.class).setup().get());

        // The listener is called directly instead of swiping; it must send a second homescreen.php
        // request.
        new HomeRefreshListener(fragment).onRefresh();
        assertNotNull(server.awaitCall("homescreen.php", 2, 5000));
        // isRefreshing is the fragment's own flag; once it clears, the SwipeRefreshLayout spinner
        // must be off as well.
        HomeTestSupport.idleUntil(() -> !fragment.isRefreshing);
        assertFalse(fragment.getSwipeRefresh().isRefreshing());
    }

    @Test
    public void offlineShowsTheNoNetViewAndTryAgainReloads() throws Exception {
        // The current network info is saved so it can be restored later; setting it to null makes
        // the app see no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeFragment fragment = home(Robolectric.buildActivity(BottomNavigationActivity.class).setup().get());

        assertEquals(View.VISIBLE, fragment.getNoNetLayout().getVisibility());
        assertEquals(View.GONE, fragment.getHomeNestedView().getVisibility());
        // While offline no request is sent at all; lastCall returns null for a path that was never
        // called.
        assertNull(server.lastCall("homescreen.php"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network restored, Try again loads the feed; once the reply is in, the content
        // shows and the no-net view hides.
        fragment.tryAgain.performClick();
        assertNotNull(server.awaitCall("homescreen.php", 5000));
        HomeTestSupport.idleUntil(() -> fragment.getHomeNestedView().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.getNoNetLayout().getVisibility());
    }

    @Test
    public void bannerOpensProgramDetails() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        HomeFragment fragment = loadedHome(activity);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The holder at
        // position 0 exists only after the pager lays out, hence the wait.
        RecyclerView pages = (RecyclerView) fragment.getHomeViewPager().getChildAt(0);
        HomeTestSupport.idleUntil(() -> pages.findViewHolderForAdapterPosition(0) != null);

        BannerAdapter.BannerListener first = (BannerAdapter.BannerListener) pages.findViewHolderForAdapterPosition(0);
        first.binding.badgeImage.performClick();

        Intent details = nextStarted(activity, DetailsActivity.class);
        assertNotNull(details);
        // The banner passes its program id in "value" and "0" in "type", the same pair a deep link
        // to a program uses below.
        assertEquals(AppUtils.homeBanners.get(0).getProgramid(), details.getStringExtra("value"));
        assertEquals("0", details.getStringExtra("type"));
    }

    @Test
    public void aContinueWatchingCardOpensItsProgramsDetails() throws Exception {
        // pausedAt is set before the Activity starts, so the first homescreen.php reply already
        // includes the continue-watching card.
        user.pausedAt.put("105", "120"); // Box Breathing, a session of Calm Breath
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        HomeFragment fragment = loadedHome(activity);
        HomeTestSupport.idleUntil(() -> withText(fragment.mainRecyclerView, "Box Breathing") != null
                && withText(fragment.mainRecyclerView, "Box Breathing").isLaidOut());

        touch(withText(fragment.mainRecyclerView, "Box Breathing"));

        Intent intent = nextStarted(activity, DetailsActivity.class);
        assertNotNull(intent);
        // The captured Intent is built into a real DetailsActivity, which loads the program; its
        // title must be the parent program, not the session.
        TextView title = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().findViewById(R.id.yogaName);
        HomeTestSupport.idleUntil(() -> title.getText().length() > 0);
        assertEquals("Calm Breath", title.getText().toString());
    }

    @Test
    public void pendingDeepLinkOpensItsProgram() {
        // what the splash's deep-link listener leaves: the id and its type
        AppUtils.deepLinkId = "p2";
        // No request is awaited: Home acts on the pending id and type while the Activity is being
        // built.
        AppUtils.deepLinkType = "0";
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        Intent details = nextStarted(activity, DetailsActivity.class);
        assertNotNull(details);
        assertEquals("p2", details.getStringExtra("value"));
        assertEquals("0", details.getStringExtra("type"));
    }

    @Test
    public void freeTrialIsActivatedAndConfirmed() throws Exception {
        Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        // Starting the Activity alone sends activateFreeTrial.php, and it must carry the user's
        // id.
        assertEquals(user.id, server.awaitCall("activateFreeTrial.php", 5000).get("userid"));
        HomeTestSupport.idleUntil(() -> trialSheet() != null);
        Dialog sheet = trialSheet();
        assertNotNull(sheet);
        // The sheet's view with id email holds the trial message. The server then marks the trial
        // as used, and the app follows up with check_user.php.
        assertEquals("Your 7 day free trial is active", ((TextView) sheet.findViewById(R.id.email)).getText().toString());
        assertTrue(user.freeTrialUsed);
        assertNotNull(server.awaitCall("check_user.php", 5000));
    }

    @Test
    public void usedTrialShowsNoSheet() throws Exception {
        user.freeTrialUsed = true;
        Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        assertNotNull(server.awaitCall("activateFreeTrial.php", 5000));
        // A condition that never holds makes idleUntil pump for its full 5 s, giving a late sheet
        // every chance to appear before the test asserts that none did.
        HomeTestSupport.idleUntil(() -> false);
        assertNull(trialSheet());
    }

    @Test
    public void deviceTokenIsUploaded() throws Exception {
        ActivityController<BottomNavigationActivity> controller = Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        // The token arrives asynchronously, so the test waits for AppUtils.fcmToken before running
        // Home's start again.
        HomeTestSupport.idleUntil(() -> !AppUtils.fcmToken.isEmpty());
        // back on Home (the first start may come before the token arrives)
        controller.pause().stop().restart().start().resume();

        HomeTestSupport.idleUntil(() -> !user.deviceToken.isEmpty());
        // The server stores the uploaded token on the user record, and the request names the
        // device as "android".
        assertEquals(AppUtils.fcmToken, user.deviceToken);
        assertEquals("android", server.lastCall("updateDeviceToken.php").get("device"));
        // After the upload's reply the app sets tokenUpdatedFlag, which resetAppState clears
        // between tests.
        HomeTestSupport.idleUntil(() -> "updateFirebaseToken".equals(AppUtils.tokenUpdatedFlag));
        assertEquals("updateFirebaseToken", AppUtils.tokenUpdatedFlag);
    }
}
