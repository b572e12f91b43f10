/*
 * Tests the My space fragment hosted directly in a plain AppCompatActivity, with
 * GarneroApplication as the app. Each test signs a server user in through shared preferences and
 * may set AppUtils.liveDate, which these tests use to choose the open section: "3" shows bookmarks
 * and "2" shows plans. Some tests then post a purchase straight to the server and open the
 * fragment. They wait for its requests and for an adapter to reach a known count. The list is then
 * measured and laid out by hand, and its texts or data-bound rows are read. setUp clears the
 * AppUtils lists the fragment fills, so no test sees another's data.
 */
package com.garnero.app.bottomnavigation.ui.mysarva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.goals.GoalsActivity;
import com.garnero.app.utility.GarneroApplication;
import com.garnero.backend.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

/** My space tab: hosted as the main screen hosts it, with a stored user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GarneroApplication.class)
public class MyGarneroFragmentTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // liveDate and offlineFlag select the open section and offline mode, so each test sets
        // them itself.
        AppUtils.liveDate = "";
        AppUtils.offlineFlag = "";
        AppUtils.goalsList.clear();
        AppUtils.bookmarks.clear();
        AppUtils.plans.clear();
        AppUtils.userDownloads.clear();
        AppUtils.goalsOpenedFrom = "";
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * Every call registers the same mobile number, so each test signs in once. The user is saved
     * to shared preferences, where the fragment looks for the signed-in user.
     */
    private BackendServer.User signIn(String name) {
        BackendServer.User user = server.addUser("9000000007", name, "asha@example.com");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, name, user.id,
                "asha@example.com", "", "", "", "+91", "", "", "", "", "");
        return user;
    }

    /**
     * Set by open, and by the last test directly; tests read started intents from it.
     */
    private AppCompatActivity host;

    private MyGarneroFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyGarneroFragment fragment = new MyGarneroFragment();
        // commitNow adds the fragment synchronously, so its views exist when this returns; idle
        // then runs work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 100 rounds of a 50 ms sleep and a looper idle, about five seconds. It returns quietly
     * on timeout and, unlike the Live test's waitFor, does not idle once more.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Texts of the visible rows of a list (and of the lists nested in them). */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Visibility is not checked. A TextView's own text is taken and its subclasses, such as
        // buttons, are not searched further.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Gives the list a 1080-wide, up to 4000-tall size and lays it out, so its rows are bound as
     * children that texts and rows can read.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void greetsTheUserAndReopensTheLastSection() {
        signIn("Asha");
        // With "3" the fragment opens on bookmarks, which the visibility checks below confirm.
        AppUtils.liveDate = "3";
        MyGarneroFragment fragment = open();

        // The greeting ends with a comma and the stored name.
        assertTrue(fragment.userName.getText().toString().endsWith(", Asha"));
        assertEquals(4, fragment.myGarneroRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.bookmarkRecyclerView.getVisibility());
        assertEquals(View.GONE, fragment.goalsRecyclerView.getVisibility());
    }

    @Test
    public void offlineShowsTheDownloadsOnly() {
        signIn("Asha");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and offlineFlag set, the fragment shows only the downloads
        // section and hides settings.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppUtils.offlineFlag = "yes";
        MyGarneroFragment fragment = open();

        assertEquals(1, fragment.myGarneroRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.downloadsRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, fragment.downloadsErrorMessage.getVisibility());
        assertEquals(View.INVISIBLE, fragment.settings.getVisibility());
    }

    @Test
    public void goalsShowTheUsersGoalsAndEditOpensTheGoalsScreen() throws Exception {
        BackendServer.User user = signIn("Asha");
        // Gives the user one goal for the server to return.
        user.goals.add("g2");
        MyGarneroFragment fragment = open();

        BackendServer.RecordedCall call = server.awaitCall("mysarva_goals.php", 5000);
        assertNotNull(call);
        assertEquals(user.id, call.get("userid"));
        RecyclerView goals = fragment.goalsRecyclerView;
        // Waits until the goals adapter holds four items before laying them out.
        idleUntil(() -> goals.getAdapter() != null && goals.getAdapter().getItemCount() == 4);
        layout(goals);
        assertTrue(texts(goals).toString(), texts(goals).contains("Flexibility"));

        // the goals section's edit link
        View edit = null;
        for (int i = 0; i < goals.getChildCount(); i++) {
            // getBinding is null for views without a data binding. The loop keeps the last row
            // whose edit view is visible.
            app.databinding.AbstractGoalsBinding row = androidx.databinding.DataBindingUtil.getBinding(goals.getChildAt(i));
            if (row != null && row.editView.getVisibility() == View.VISIBLE) {
                edit = row.editView;
            }
        }
        assertNotNull(edit);
        edit.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoalsActivity.class.getName(), next.getComponent().getClassName());
        // Opening the goals screen records where it came from.
        assertEquals("MyGarnero", AppUtils.goalsOpenedFrom);
    }

    @Test
    public void plansListTheBoughtTrainerPlan() throws Exception {
        BackendServer.User user = signIn("Asha");
        // Completes a trainer-plan payment on the server before the fragment opens, so its plan
        // request returns that plan. The call runs synchronously and its response is closed.
        JsonObject body = new JsonObject();
        body.addProperty("userid", user.id);
        body.addProperty("plan_id", "tp1");
        body.addProperty("amount", "1999");
        body.addProperty("trans_id", "pay_test_7");
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "plan_payment_complete.php")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
        new okhttp3.OkHttpClient().newCall(request).execute().close();
        AppUtils.liveDate = "2";
        MyGarneroFragment fragment = open();

        BackendServer.RecordedCall call = server.awaitCall("new/myPlan.php", 5000);
        assertNotNull(call);
        // The plan request sends the user's id as user_token.
        assertEquals(user.id, call.get("user_token"));
        RecyclerView plans = fragment.plansRecyclerView;
        idleUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1);
        layout(plans);
        assertTrue(texts(plans).toString(), texts(plans).contains("Starter"));
        assertEquals(View.VISIBLE, fragment.click.getVisibility());
    }

    @Test
    public void bookmarksListTheBookmarkedProgram() throws Exception {
        BackendServer.User user = signIn("Asha");
        // One bookmarked program, expected back as a single row.
        user.bookmarks.add("p1");
        AppUtils.liveDate = "3";
        MyGarneroFragment fragment = open();

        BackendServer.RecordedCall call = server.awaitCall("mysarva_bookmark.php", 5000);
        assertNotNull(call);
        assertEquals(user.id, call.get("userid"));
        RecyclerView bookmarks = fragment.bookmarkRecyclerView;
        idleUntil(() -> bookmarks.getAdapter() != null && bookmarks.getAdapter().getItemCount() == 1);
        layout(bookmarks);
        assertTrue(texts(bookmarks).toString(), texts(bookmarks).contains("Morning Flow"));
    }

    /** The data-bound rows of one kind under a view (nested lists included), in layout order. */
    private static <T> List<T> rows(View view, Class<T> kind) {
        List<T> out = new ArrayList<>();
        Object binding = androidx.databinding.DataBindingUtil.getBinding(view);
        if (kind.isInstance(binding)) {
            out.add(kind.cast(binding));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) view).getChildAt(i), kind));
            }
        }
        return out;
    }

    @Test
    public void aPlanRowBooksSlotsAndASubscriptionRowOpensItsDetails() throws Exception {
        BackendServer.User user = signIn("Asha");
        // A subscription that began yesterday and ends 364 days from now is running today.
        user.planId = "2";
        user.planStart = java.time.LocalDate.now().minusDays(1);
        user.planEnd = java.time.LocalDate.now().plusDays(364);
        JsonObject body = new JsonObject();
        body.addProperty("userid", user.id);
        body.addProperty("plan_id", "tp1");
        body.addProperty("amount", "1999");
        body.addProperty("trans_id", "pay_test_74");
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "plan_payment_complete.php")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
        new okhttp3.OkHttpClient().newCall(request).execute().close();
        AppUtils.liveDate = "2";
        MyGarneroFragment fragment = open();

        RecyclerView plans = fragment.plansRecyclerView;
        idleUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1);
        layout(plans);
        List<app.databinding.PlanItemBinding> rows = rows(plans, app.databinding.PlanItemBinding.class);
        // The plans adapter has one item but two plan rows are bound inside it: the subscription
        // first, the trainer plan second.
        assertEquals(2, rows.size());
        assertTrue(texts(plans).toString(), texts(plans).containsAll(List.of("Yearly", "Starter")));
        // the trainer plan without slots offers slot selection
        assertEquals(View.VISIBLE, rows.get(1).actionButton.getVisibility());

        rows.get(0).planContainer.performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(com.garnero.app.subscription.SubscriptionActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("mysub", details.getStringExtra("type"));
        // subId is the user's planId.
        assertEquals("2", details.getStringExtra("subId"));

        rows.get(1).planContainer.performClick();
        // The trainer row first asks slotBooking.php and starts the booking screen only on the
        // answer; peek leaves the intent queued for the check below.
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        BackendServer.RecordedCall dates = server.lastCall("slotBooking.php");
        assertNotNull(dates);
        assertEquals("tp1", dates.get("plan_id"));
        Intent booking = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveScheduleTimeSelectionActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("t1", booking.getStringExtra("value"));
    }

    @Test
    public void aBookmarkedProgramOpensDetailsAndABookmarkedSessionPlays() throws Exception {
        BackendServer.User user = signIn("Asha");
        // One program id and one session id, giving the two kinds of bookmark row.
        user.bookmarks.add("p3");
        user.bookmarks.add("101");
        AppUtils.liveDate = "3";
        MyGarneroFragment fragment = open();

        RecyclerView bookmarks = fragment.bookmarkRecyclerView;
        idleUntil(() -> bookmarks.getAdapter() != null && bookmarks.getAdapter().getItemCount() == 2);
        layout(bookmarks);
        List<app.databinding.BookmarkItemBinding> rows = rows(bookmarks, app.databinding.BookmarkItemBinding.class);
        assertEquals(2, rows.size());

        rows.get(0).getRoot().performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(com.garnero.app.programsection.DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p3", details.getStringExtra("value"));
        assertEquals("MyGarnero", AppUtils.entryPoint);

        rows.get(1).getRoot().performClick();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(com.garnero.app.videoplayer.MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("101", player.getStringExtra("videoId"));
        // The video URL is built from the server's base URL and the session id.
        assertEquals(server.baseUrl() + "media/101.mp4", player.getStringExtra("videoUrl"));
        assertEquals("Sun Salutation", player.getStringExtra("videoName"));
    }

    @Test
    public void leavingTheTabBeforeItsListsAreAnsweredIsSafe() throws Exception {
        signIn("Asha");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyGarneroFragment fragment = new MyGarneroFragment();
        // Added and removed at once, so all three list requests are answered after the fragment is
        // gone.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        for (String path : new String[] {"mysarva_goals.php", "mysarva_bookmark.php", "new/myPlan.php"}) {
            assertNotNull(path, server.awaitCall(path, 5000));
        }
        // Lets the answers reach the removed fragment; any exception while handling them would
        // fail the test.
        Thread.sleep(300);
        idle();

        assertFalse(fragment.isAdded());
    }
}
