/*
 * Covers the booking flow for a trainer plan that has already been paid for. A helper records the
 * payment by posting straight to the backend, so the screens find the plan bought. One test queues
 * a session download from the booking screen. The other follows trainer details → booking screen →
 * timing screen, passing each intent the previous screen started. The screens share loaded data
 * through static AppUtils lists, so those lists are reset before every test, and the details
 * screen is given time to fill them before the booking screen is built.
 */
package com.garnero.app.trainersection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.backend.BackendServer;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.List;

import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import testutil.Views;

/** A bought plan's "Purchased" button opens the booked plan, whose "book" goes on to the timings. */
@RunWith(RobolectricTestRunner.class)
public class BookingTrainerActivityTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // AppUtils holds the loaded flag and the trainer lists in static fields, and resetting
        // them makes every screen load afresh from this test's server.
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        AppUtils.trainerDetailsLoadedFlag = "";
        AppUtils.bookTrainers.clear();
        AppUtils.trainerTimings.clear();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** A signed-in user whose payment for plan tp2 the test's own call records. */
    private BackendServer.User buyer() throws Exception {
        // Signs the user in, then posts the plan payment straight to the backend with its own
        // OkHttpClient, so plan tp2 already counts as bought when any screen asks. Closing the
        // response releases its connection.
        BackendServer.User user = server.addUser("9000000071", "Mira", "mira@example.com");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "", user.id,
                user.email, "", "", "India", "+91", "", "", "", "", "");
        String body = "{\"userid\":\"" + user.id + "\",\"plan_id\":\"tp2\",\"amount\":\"4999\",\"trans_id\":\"pay_test_71\"}";
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "plan_payment_complete.php")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        return user;
    }

    @Test
    public void aSessionDownloadIsQueuedAndMarkedForItsReceiver() throws Exception {
        buyer();
        // downloadingId is cleared so the test sees the id that the click sets. The storage
        // permission is granted before any screen opens.
        AppUtils.downloadingId = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        AppUtils.trainerDetails.clear();
        // The details screen for trainer t1 is opened first, and the test waits until it has
        // filled AppUtils.trainerDetails before the booking screen is built.
        Robolectric.buildActivity(TrainerDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TrainerDetailsActivity.class).putExtra("value", "t1")).setup();
        Views.waitFor(() -> !AppUtils.trainerDetails.isEmpty());
        BookingTrainerActivity activity = Robolectric.buildActivity(BookingTrainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingTrainerActivity.class).putExtra("value", "t1")).setup().get();
        View overview = activity.findViewById(R.id.trainerRecyclerView);
        Views.waitFor(() -> !AppUtils.bookTrainers.isEmpty());
        // Lays out the overview so that its row views exist for the text search.
        overview.layout(0, 0, 1000, 4000);
        TextView download = Views.withText(overview, activity.getString(R.string.download));
        download.performClick();

        // The click changes the label to the downloading text, records the adapter as the download
        // source and 1001 as the downloading id, and leaves two requests queued with the download
        // manager.
        assertEquals(activity.getString(R.string.downloading), download.getText().toString());
        assertEquals("BookTrainerSessionAdapter", AppUtils.trainerDownloadSource);
        assertEquals("1001", AppUtils.downloadingId);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(2, downloads.getRequestCount());
        // Cleared again so the static id does not leak into later tests.
        AppUtils.downloadingId = "";
    }

    @Test
    public void thePurchasedPlanOpensAndItsBookButtonPicksTimings() throws Exception {
        BackendServer.User user = buyer();

        TrainerDetailsActivity details = Robolectric.buildActivity(TrainerDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainerDetailsActivity.class).putExtra("value", "t1")).setup().get();
        TextView purchase = details.findViewById(R.id.purchaseNow);
        // The button reads "purchased" only after the purchase lookup has answered.
        Views.waitFor(() -> purchase.getText().toString().equals(details.getString(R.string.purchased)));
        purchase.performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BookingTrainerActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the exact intent the details screen started, so it gets the same extras.
        BookingTrainerActivity activity = Robolectric.buildActivity(BookingTrainerActivity.class, opened).setup().get();
        TextView name = activity.findViewById(R.id.titlee);
        View rows = activity.findViewById(R.id.trainerBookingRecyclerView);
        // Waits for the booked plan's row to appear before the other assertions read the screen.
        Views.waitFor(() -> Views.texts(rows).contains("Committed · 12 sessions"));
        assertEquals(user.id, server.lastCall("android_purchased_plan.php").get("userid"));
        assertEquals("Asha Rao", name.getText().toString());
        List<String> shown = Views.texts(rows);
        assertTrue(shown.toString(), shown.contains("Committed · 12 sessions"));
        assertTrue(shown.toString(), shown.contains("0 of 12 sessions booked"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play).getVisibility());
        View overview = activity.findViewById(R.id.trainerRecyclerView);
        overview.layout(0, 0, 1000, 4000);
        assertTrue(Views.texts(overview).toString(), Views.texts(overview).contains("Meet Asha Rao"));
        // The first card in the overview opens the video player.
        Views.first(overview, MaterialCardView.class).performClick();
        assertEquals(MediaPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first button in the booking rows starts the timing screen for trainer t1 and plan
        // tp2.
        Views.first(rows, MaterialButton.class).performClick();
        Intent timing = shadowOf(activity).getNextStartedActivity();
        assertNotNull(timing);
        assertEquals(SelectTimingActivity.class.getName(), timing.getComponent().getClassName());
        assertEquals("t1", timing.getStringExtra("value"));
        assertEquals("tp2", timing.getStringExtra("planId"));

        // The timing screen opens on the booked plan: its sessions left and the trainer's slots.
        SelectTimingActivity timings = Robolectric.buildActivity(SelectTimingActivity.class, timing).setup().get();
        // The timing screen shows 12 classes left, which matches the "0 of 12 sessions booked"
        // shown before.
        assertTrue(((TextView) timings.findViewById(R.id.bookClass)).getText().toString().contains(" 12 classes "));
        assertEquals(timings.getString(R.string.book_a_1_class_with) + " Asha Rao",
                ((TextView) timings.findViewById(R.id.bookingName)).getText().toString());
        // The slots request names the booked plan, tp2.
        assertNotNull(server.awaitCall("view_all_schedule.php", 5000));
        assertEquals("tp2", server.lastCall("view_all_schedule.php").get("plan_id"));
    }
}
