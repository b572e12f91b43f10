/*
 * Walks the goals screen's two steps, a goal list and then a level list, against the local server,
 * along with the suggestions screen it leads to. Setup stores a signed-in user so requests carry
 * its id, and it resets the static AppUtils values these screens read. openWithGoals waits for
 * getGoals.php and the three goal rows, then forces layout so rows can be clicked by position.
 * Afterwards the server's user record is read back to prove what updateGoals.php saved.
 */
package com.garnero.app.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.utility.GarneroApplication;
import com.garnero.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

/** Choose goals and a level, save them, then goal suggestions, as sign-up opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GarneroApplication.class)
public class GoalsActivityTest {
    private BackendServer server;
    /**
     * The server-side user: tests read its goals and level to see what was saved, and set its
     * level to steer the suggestions.
     */
    private BackendServer.User user;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        AppUtils.goalsOpenedFrom = "";
        AppUtils.goalSuggestionItems.clear();
        user = server.addUser("9000000017", "Ravi", "ravi@example.com");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "Ravi", user.id,
                "ravi@example.com", "", "", "", "+91", "", "", "", "", "");
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * Up to 100 polls, 50 ms apart, idling the main looper between checks so network responses get
     * applied. On timeout it returns without failing, and the next assertion reports it.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Forces measure and layout so the list creates child views; getChildAt sees only laid-out
     * rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    private GoalsActivity openWithGoals() throws Exception {
        GoalsActivity activity = Robolectric.buildActivity(GoalsActivity.class).setup().get();
        // The screen asks for goals as it starts; the test fails if that request does not arrive
        // within five seconds.
        assertNotNull(server.awaitCall("getGoals.php", 5000));
        RecyclerView goals = activity.findViewById(R.id.goals1);
        idleUntil(() -> goals.getAdapter() != null && goals.getAdapter().getItemCount() == 3);
        layout(goals);
        return activity;
    }

    @Test
    public void savesTheChosenGoalAndLevelThenShowsSuggestions() throws Exception {
        GoalsActivity activity = openWithGoals();
        RecyclerView goals = activity.findViewById(R.id.goals1);
        // Child 1 is the second goal, g2, shown as "Flexibility"; clicking its constraint view
        // selects it.
        assertEquals("Flexibility", ((TextView) goals.getChildAt(1).findViewById(R.id.name)).getText().toString());
        goals.getChildAt(1).findViewById(R.id.constraint).performClick();
        activity.findViewById(R.id.goals_continue).performClick();
        // the continue button ignores a second tap within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        RecyclerView levels = activity.findViewById(R.id.goals2);
        assertEquals(View.VISIBLE, levels.getVisibility());
        layout(levels);
        // The third level row is the one saved as "l3".
        levels.getChildAt(2).findViewById(R.id.constraint).performClick();
        activity.findViewById(R.id.goals_continue).performClick();

        // The second continue sends the choices. The next screen starts only after the response,
        // so the test waits for it before reading the intent and the server's user, which now
        // holds goals [g2] and level l3.
        assertNotNull(server.awaitCall("updateGoals.php", 5000));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList("g2"), user.goals);
        assertEquals("l3", user.level);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoalsSuggestionResult.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void continueWithoutAGoalStaysOnTheGoalStep() throws Exception {
        GoalsActivity activity = openWithGoals();
        // With no goal chosen, continue shows the select_a_goal toast, keeps the first step on
        // screen and sends no update.
        activity.findViewById(R.id.goals_continue).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_a_goal), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goals1).getVisibility());
        assertNull(server.lastCall("updateGoals.php"));
    }

    @Test
    public void skippingBothStepsGoesToTheMainScreen() throws Exception {
        GoalsActivity activity = openWithGoals();
        // The first skip moves to the level step without saving anything; the second goes to the
        // main screen, still without calling updateGoals.php.
        activity.findViewById(R.id.skip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goals2).getVisibility());
        activity.findViewById(R.id.skip).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertNull(server.lastCall("updateGoals.php"));
    }

    @Test
    public void suggestionsListProgramsOfTheUsersLevelAndOpenThem() throws Exception {
        // With the server user at level l3, the suggestions request returns one program, p2.
        user.level = "l3";
        GoalsSuggestionResult activity = Robolectric.buildActivity(GoalsSuggestionResult.class).setup().get();
        BackendServer.RecordedCall call = server.awaitCall("classSuggesstions.php", 5000);
        assertNotNull(call);
        assertEquals(user.id, call.get("userid"));
        RecyclerView list = activity.findViewById(R.id.suggestionlist);
        // Waits for any item to arrive, then checks that there is exactly one.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list);

        // Tapping the row opens DetailsActivity with "p2" and records "Goals Suggestion" in
        // AppUtils.entryPoint.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("value"));
        assertEquals("Goals Suggestion", AppUtils.entryPoint);
    }
}
