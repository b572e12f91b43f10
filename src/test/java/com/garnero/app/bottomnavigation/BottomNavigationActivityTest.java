/*
 * Checks the main tabbed screen for a user who is already signed in. On start it shows the Home
 * tab, selects the home item of a five-item bottom bar and prefetches the data of the other tabs.
 * A liveClassTitle of "plans" opens it on the navigation_mysarva tab instead. Back must be pressed
 * twice to leave. Before any Activity is built, each test starts its own server, resets AppUtils
 * through HomeTestSupport and stores the sign-in record, in that order.
 */
package com.garnero.app.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.ui.home.HomeFragment;
import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;
import com.garnero.backend.BackendServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.util.AppUtils;

/** A returning signed-in user reaches the main screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationActivityTest {
    /**
     * The server is started fresh in setUp and shut down in tearDown, so recorded calls never
     * carry over between tests.
     */
    private BackendServer server;
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // The reset runs before the user is stored, so no tab is marked loaded and no deep link is
        // pending from an earlier test in the same process.
        HomeTestSupport.resetAppState();
        // addUser returns the record the server answers with; its id is what the app must send
        // back in requests.
        user = server.addUser("9000000011", "Ravi", "ravi@example.com");
        HomeTestSupport.signIn(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * The tabs are hosted in navHostFragment, so the fragment found there is the one currently
     * shown.
     */
    private Fragment shownTab(BottomNavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    @Test
    public void returningUserSeesHomeAndTheOtherTabsArePrefetched() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        assertTrue(shownTab(activity) instanceof HomeFragment);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertEquals(5, nav.getMenu().size());
        // awaitCall waits up to 5000 ms per path for the server to record the request. The path is
        // the assertion message, so a failure names the request that never came.
        for (String path : new String[] {"liveClass.php", "body.php", "mind.php", "filters.php", "classList.php"}) {
            assertNotNull(path, server.awaitCall(path, 5000));
        }
        // lastCall gives the fields of the latest body.php request; its userid must be the id the
        // server assigned in addUser.
        assertEquals(user.id, server.lastCall("body.php").get("userid"));
        // the prefetch replies fill the caches and mark the tabs loaded
        HomeTestSupport.idleUntil(() -> "Body".equals(AppUtils.userCity) && "mind".equals(AppUtils.userAge));
        assertEquals("Body", AppUtils.userCity);
        assertEquals("mind", AppUtils.userAge);
    }

    @Test
    public void plansAsksForTheMySpaceTab() {
        // The value is set before the Activity is built, because the starting tab is chosen during
        // setup.
        AppUtils.liveClassTitle = "plans";
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        assertTrue(shownTab(activity) instanceof MyGarneroFragment);
        assertEquals(R.id.navigation_mysarva, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).getSelectedItemId());
    }

    @Test
    public void backOnceWarnsAndBackTwiceLeaves() {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        // The first press only shows the press_back_again toast. The second press, with no looper
        // time passing in between, finishes the Activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
