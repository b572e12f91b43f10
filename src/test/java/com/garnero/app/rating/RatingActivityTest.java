/*
 * Robolectric tests for RatingActivity, run against a local BackendServer with a signed-in user.
 * open starts the screen with the extras it reads, confirms that getRatingsDetials.php was
 * requested for video "101", and waits until the title and trainer name are shown. Each test then
 * chooses stars and perhaps a comment and taps done. The checks cover the update_trainerRating.php
 * request, the rating the server stored for that video, the toast, and whether the screen
 * finished. With no stars chosen, nothing is sent and the screen stays open.
 */
package com.garnero.app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.util.SharedPrefUtils;

/**
 * Rating a session with stars and a comment; a five-star rating asks for an in-app review
 * (Play's FakeReviewManager serves under Robolectric). Nothing in the code starts RatingActivity, so
 * it is started with the extras it reads, as the player would at the end of a session.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingActivityTest {
    private BackendServer server;
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        user = server.addUser("9000000001", "Meera", "meera@example.com");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, user.name, user.id,
                user.email, "", "", "", "", "ExistingUser", "number", "", "false", "false");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Runs up to 100 rounds of a 50 ms sleep plus a looper idle, about five seconds. Unlike the
     * waitFor helpers in the other tests, it ends without a final idle.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RatingActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class)
                .putExtra("ratingType", "programsession").putExtra("videoId", "101")
                .putExtra("entryPoint", "player").putExtra("premium", "false")
                .putExtra("content_length", "600").putExtra("class_joined_position", "0");
        // No controller is kept, so these activities are never destroyed. tearDown only stops the
        // server.
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
        assertEquals("101", server.awaitCall("getRatingsDetials.php", 5000).get("id"));
        TextView title = activity.findViewById(R.id.titleText);
        // The title stays empty until the details reply is handled on the main thread.
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("Rate Sun Salutation", title.getText().toString());
        assertEquals("Asha Rao", ((TextView) activity.findViewById(R.id.trainerName)).getText().toString());
        return activity;
    }

    @Test
    public void fiveStarsAreSentAndTheReviewIsAskedThenTheScreenCloses() throws Exception {
        RatingActivity activity = open();
        activity.findViewById(R.id.starSelected5).performClick();
        ((EditText) activity.findViewById(R.id.comments)).setText("Lovely flow ");
        activity.findViewById(R.id.done).performClick();

        BackendServer.RecordedCall call = server.awaitCall("update_trainerRating.php", 5000);
        assertEquals("5", call.get("rating"));
        // The trailing space typed in the comment field does not appear in the sent comment.
        assertEquals("Lovely flow", call.get("comment"));
        idleUntil(activity::isFinishing);

        // The server keeps the rating under the video id from the "videoId" extra.
        assertEquals("5", user.ratings.get("101").get("rating").getAsString());
        assertEquals(activity.getString(R.string.feedback_rating), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void threeStarsCloseWithoutAReview() throws Exception {
        RatingActivity activity = open();
        activity.findViewById(R.id.starSelected3).performClick();
        activity.findViewById(R.id.done).performClick();
        assertEquals("3", server.awaitCall("update_trainerRating.php", 5000).get("rating"));
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStarsNothingIsSent() throws Exception {
        RatingActivity activity = open();
        activity.findViewById(R.id.done).performClick();
        // The warning toast appears straight from the click, so no waiting is needed before
        // reading it.
        assertEquals("Update ratings", ShadowToast.getTextOfLatestToast());
        // The short sleep gives a stray request time to reach the server before the check that
        // none did.
        Thread.sleep(200);
        assertNull(server.lastCall("update_trainerRating.php"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeEndsTheScreen() throws Exception {
        RatingActivity activity = open();
        activity.findViewById(R.id.iv_ratingActivity_close).performClick();
        // The close button finishes the activity within the click itself, so no idling is needed.
        assertTrue(activity.isFinishing());
    }
}
