/*
 * Opens the trainer's question form against a local BackendServer and waits for its two questions
 * to land in AppUtils.trainerQueries. It then checks that submitting with answers missing only
 * shows a toast and sends nothing. Submitting once every answer is filled sends ids and answers
 * joined by commas. The static question list is cleared before each test, because the screen fills
 * it and the test writes answers into those same objects.
 */
package com.garnero.app.trainersection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerQueryData;
import com.garnero.backend.BackendServer;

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
import app.util.SharedPrefUtils;

/** The query form asks the trainer's questions, requires every answer, then submits them. */
@RunWith(RobolectricTestRunner.class)
public class SelectTrainerQueryActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // Emptied so that the later size check of 2 counts only this test's questions.
        AppUtils.trainerQueries.clear();
    }

    @After
    public void stopServer() {
        // Frees the server so the next test can start its own.
        server.shutdown();
    }

    /**
     * Idles the main looper every 50 ms for at most 100 rounds. It returns as soon as done holds
     * or the time runs out, and it asserts nothing itself.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SelectTrainerQueryActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTrainerQueryActivity.class)
                .putExtra("trainerName", "Asha Rao");
        // setup() runs the activity's lifecycle, which sends the getQuestions.php request that the
        // next line waits for.
        SelectTrainerQueryActivity activity = Robolectric.buildActivity(SelectTrainerQueryActivity.class, intent).setup().get();
        assertNotNull(server.awaitCall("getQuestions.php", 5000));
        // The server answers with two questions. Waiting for both keeps the q1,q2 check below from
        // depending on timing.
        idleUntil(() -> AppUtils.trainerQueries.size() == 2);
        return activity;
    }

    @Test
    public void answersAreRequiredAndThenSubmitted() throws Exception {
        BackendServer.User user = server.addUser("9000000011", "Ravi", "ravi@example.com");
        // Saves this user as signed in, so the submitted userid is this user's id.
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "", user.id,
                user.email, "", "", "India", "+91", "", "", "", "", "");
        SelectTrainerQueryActivity activity = open();
        assertEquals("Asha Rao " + activity.getString(R.string.wants_to_know),
                ((TextView) activity.findViewById(R.id.trainerNamee)).getText().toString());

        // All answers are still empty at this point, so the tap must only show the toast.
        activity.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_all_coments), ShadowToast.getTextOfLatestToast());
        // A null lastCall shows that no comment request was sent.
        assertNull(server.lastCall("schedule_booking_comment.php"));

        // Answers are set on the list's own objects, and the submitted values below show these are
        // what the screen sends, so no typing into views is needed.
        for (TrainerQueryData query : AppUtils.trainerQueries) {
            query.setAns("answer to " + query.getId());
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // a second tap within a second is ignored
        activity.findViewById(R.id.done).performClick();

        BackendServer.RecordedCall call = server.awaitCall("schedule_booking_comment.php", 5000);
        assertNotNull(call);
        assertEquals(user.id, call.get("userid"));
        // Ids and answers are joined in list order: q1 and q2 give "q1,q2", and their answers give
        // "answer to q1,answer to q2" under the key answere.
        assertEquals("q1,q2", call.get("questionid"));
        assertEquals("answer to q1,answer to q2", call.get("answere"));
    }
}
