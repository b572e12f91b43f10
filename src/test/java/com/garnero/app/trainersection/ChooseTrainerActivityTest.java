/*
 * Drives trainer selection against a local backend. The category screen loads its list from
 * classList. Ticking a row and pressing proceed sends the chosen category to allTrainerList, which
 * then starts the recommendation screen. That screen is built from the started intent, and tapping
 * a trainer there opens the details screen. The category, trainer and recommendation lists live in
 * static AppUtils fields, so they are cleared before each test.
 */
package com.garnero.app.trainersection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import app.util.AppUtils;
import testutil.Views;

/** Categories are listed, the ticked ones are sent, and the recommendations open. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTrainerActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // Static lists are cleared so that data loaded in one test never shows up in the next.
        AppUtils.trainerCategories.clear();
        AppUtils.chooseTrainers.clear();
        AppUtils.recommendations.clear();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /**
     * A bounded poll of up to 100 rounds of a 50 ms sleep plus a main-looper drain. It ends
     * without failing after about five seconds.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tickedCategoriesLeadToTheRecommendedTrainers() throws Exception {
        ChooseTrainerActivity activity = Robolectric.buildActivity(ChooseTrainerActivity.class).setup().get();
        assertNotNull(server.awaitCall("classList.php", 5000));
        RecyclerView list = activity.findViewById(R.id.chooseTrainerRecyclerView);
        idleUntil(() -> list.getAdapter() != null);
        // The list shows one item while AppUtils holds two categories.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, AppUtils.trainerCategories.size());

        // Laying out the list creates its rows, so a clickable one can be found and tapped to tick
        // a category.
        list.layout(0, 0, 1000, 2000);
        Views.clickable(list).performClick();
        activity.findViewById(R.id.proceed).performClick();

        BackendServer.RecordedCall call = server.awaitCall("allTrainerList.php", 5000);
        assertNotNull(call);
        // Only the ticked category, c_hatha, is sent.
        assertEquals("c_hatha", call.get("category_id"));
        Intent next = null;
        // The recommendation screen starts only after the trainer-list response is handled on the
        // main thread, so each round drains the looper and then checks for a started intent, up to
        // 100 times.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(RecommendationActivity.class.getName(), next.getComponent().getClassName());

        RecommendationActivity recommendations = Robolectric.buildActivity(RecommendationActivity.class, next).setup().get();
        RecyclerView sections = recommendations.findViewById(R.id.recommendationRecyclerView);
        // The recommendations are counted with no wait, and the trainer's title is then read from
        // AppUtils.recommendations.
        assertEquals(1, sections.getAdapter().getItemCount());
        assertEquals("Asha Rao", AppUtils.recommendations.get(0).getTrainerData().get(0).getTitle());
        sections.layout(0, 0, 1000, 2000);
        // Tapping the trainer opens the details screen for trainer t1.
        Views.clickable(sections).performClick();
        Intent details = shadowOf(recommendations).getNextStartedActivity();
        assertEquals(TrainerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("t1", details.getStringExtra("value"));
    }
}
