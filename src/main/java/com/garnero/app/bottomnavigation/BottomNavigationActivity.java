/*
 * onCreate picks the starting tab and selects it on the BottomNavigationView, which goes through
 * showTab because the listener is set first. It then requests the Firebase instance id and starts
 * five API requests. The tab index lives in the static AppUtils.selectedTab: showTab writes it on
 * every switch and onCreate reads it, so a screen built again reopens on the last tab. Back
 * presses go through backPressedOnce, and ResetFlagRunnable is posted two seconds after the first
 * press.
 */
package com.garnero.app.bottomnavigation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.ui.body.BodyFragment;
import com.garnero.app.bottomnavigation.ui.home.HomeFragment;
import com.garnero.app.bottomnavigation.ui.live.LiveFragment;
import com.garnero.app.bottomnavigation.ui.mind.MindFragment;
import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.ApiService;
import app.network.callback.BodyResponseCallback;
import app.network.callback.ChooseTrainerResponseCallback;
import app.network.callback.FcmTokenListener;
import app.network.callback.FilterResponseCallback;
import app.network.callback.InjectableActivity;
import app.network.callback.LiveResponseCallback;
import app.network.callback.MindResponseCallback;
import app.network.callback.ResetFlagRunnable;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

/**
 * The main screen: five tabs (Home, Body, Mind, Live, My space) under a bottom navigation menu.
 * At start it asks for the push token and prefetches the tab data into the AppUtils caches.
 */
public final class BottomNavigationActivity extends InjectableActivity {
   /**
    * The fallback index when the stored tab is out of range. Index 0 in TAB_IDS is Home.
    */
   public static final int INITIAL_COUNT = 0;

   /** The menu items of the tabs, in menu order (Home, Body, Mind, Live, My space). */
   public static final int[] TAB_IDS = {
      R.id.navigation_home, R.id.navigation_body, R.id.navigation_mind, R.id.navigation_live, R.id.navigation_mysarva
   };

   public String pendingRoute = "";
   public boolean backPressedOnce;
   public BottomNavigationView bottomNavigation;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_bottom_navigation);
      bottomNavigation = findViewById(R.id.bottomNavigation);
      // Set before setSelectedItemId below, so the starting selection also runs showTab and places
      // the first fragment.
      bottomNavigation.setOnNavigationItemSelectedListener(this::showTab);

      // "plans" (set by the subscription screens) asks for the My space tab; else AppUtils.selectedTab.
      int tab = AppUtils.selectedTab;
      if (AppUtils.liveClassTitle.equalsIgnoreCase("plans")) {
         tab = 4;
      }
      // For example, a stored index of 7 or -1 falls back to 0 (Home), so TAB_IDS is never indexed
      // out of range.
      if (tab < 0 || tab >= TAB_IDS.length) {
         tab = INITIAL_COUNT;
      }
      bottomNavigation.setSelectedItemId(TAB_IDS[tab]);

      // The result goes to the shared FcmTokenListener, and this screen does not wait for it.
      FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(FcmTokenListener.INSTANCE);
      // Runs after the first tab is chosen, so the tab appears without waiting for these requests.
      prefetch();
   }

   /** Shows the fragment of the menu item; true keeps the item selected. */
   public boolean showTab(MenuItem item) {
      for (int i = 0; i < TAB_IDS.length; i++) {
         if (TAB_IDS[i] == item.getItemId()) {
            // Written before the fragment swap, so onCreate can restore this tab when the screen
            // is built again.
            AppUtils.selectedTab = i;
            Fragment fragment = newTab(i);
            // replace drops the current fragment, so each switch builds a new fragment from newTab
            // and none is kept between switches.
            getSupportFragmentManager().beginTransaction().replace(R.id.navHostFragment, fragment).commit();
            return true;
         }
      }
      // Returns false for an id not in TAB_IDS, so the menu leaves its selection unchanged.
      return false;
   }

   /** A new fragment for the tab at the index. */
   public static Fragment newTab(int index) {
      // Indices follow the TAB_IDS order. Any index outside 1 to 4, including 0, gives Home.
      switch (index) {
         case 1:
            return new BodyFragment();
         case 2:
            return new MindFragment();
         case 3:
            return new LiveFragment();
         case 4:
            return new MyGarneroFragment();
         default:
            return new HomeFragment();
      }
   }

   /** Loads the data of the other tabs so they can draw from the caches. */
   public void prefetch() {
      ApiService api = ApiClient.createApi();
      // All five requests share this id and are sent at once. None waits for another, so they can
      // finish in any order.
      String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
      // Only LiveResponseCallback is given the activity. The other callbacks are built without it.
      api.getLiveClasses(userBody(userId)).enqueue(new LiveResponseCallback(this));
      api.getBody(userBody(userId)).enqueue(new BodyResponseCallback());
      api.getMind(userBody(userId)).enqueue(new MindResponseCallback());
      api.getFilters(userBody(userId)).enqueue(new FilterResponseCallback());
      api.getClassList(userBody(userId)).enqueue(new ChooseTrainerResponseCallback());
   }

   /**
    * Builds a new body for each request, shaped as {"userid": id}.
    */
   private static JsonObject userBody(String userId) {
      JsonObject body = new JsonObject();
      body.addProperty("userid", userId);
      return body;
   }

   @Override
   public void onBackPressed() {
      // Back twice within two seconds leaves the app.
      if (backPressedOnce) {
         super.onBackPressed();
         return;
      }
      // Set before the toast and the delayed post, so a second press that comes in before the
      // runnable runs leaves the screen.
      backPressedOnce = true;
      AppUtils.INSTANCE.showToast(this, getString(R.string.press_back_again));
      // Posted to the main looper after 2000 ms. The runnable is given this activity.
      new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(this), 2000);
   }
}
