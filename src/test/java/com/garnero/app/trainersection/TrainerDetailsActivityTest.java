package com.garnero.app.trainersection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import app.api.ApiClient;
import app.util.AppUtils;

/** Trainer job 2: the details screen shows the trainer the recommendations opened; plans come with it. */
@RunWith(RobolectricTestRunner.class)
public class TrainerDetailsActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        AppUtils.userLevel = "";
        AppUtils.trainerPlans.clear();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private TrainerDetailsActivity open(String trainerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainerDetailsActivity.class)
                .putExtra("value", trainerId);
        return Robolectric.buildActivity(TrainerDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTrainerAndLoadsTheirPlans() throws Exception {
        TrainerDetailsActivity activity = open("t1");
        assertNotNull(server.awaitCall("trainerDetails.php", 5000));
        TextView name = activity.findViewById(R.id.titlee);
        idleUntil(() -> name.getText().length() > 0);

        assertEquals("t1", server.lastCall("trainerDetails.php").get("trainer_id"));
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("4.8", ((TextView) activity.findViewById(R.id.title1)).getText().toString());

        assertNotNull(server.awaitCall("planDetails.php", 5000));
        idleUntil(() -> AppUtils.trainerPlans.size() == 2);
        assertEquals(2, AppUtils.trainerPlans.size());
        assertEquals(activity.getString(R.string.purchase_now),
                ((TextView) activity.findViewById(R.id.purchaseNow)).getText().toString());
    }

    @Test
    public void aTrainerWithoutPlansSaysSo() throws Exception {
        TrainerDetailsActivity activity = open("t1");
        assertNotNull(server.awaitCall("planDetails.php", 5000));
        idleUntil(() -> !AppUtils.trainerPlans.isEmpty());
        AppUtils.trainerPlans.clear();

        activity.findViewById(R.id.purchaseNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.currently_no_plans_for_this_trainer), ShadowToast.getTextOfLatestToast());
    }
}
