/*
 * Plays sessions in MediaPlayerActivity against a local BackendServer, with MediaService built by
 * the test and handed to Robolectric for binding. Each path starts from a launcher in the app:
 * MediaPlayerLauncher, a program's session row, or ResumeAdapter's play. The test captures the
 * intent that launcher starts and hands it to play(Intent), which wires the service, runs the
 * activity's lifecycle and delivers the service's start intent. The tests then check that
 * playback, pause, back, casting and reaching the end all act on the service's player, and that
 * only the program session leads to a rating. tearDown closes the activity before destroying the
 * service.
 */
package com.garnero.app.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.model.MediaPlayerDataClass;
import com.garnero.backend.BackendServer;
import com.google.android.exoplayer2.ui.PlayerView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.model.GoalsDataClass;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.rating.RatingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.api.ApiClient;
import app.databinding.ProgramSessionBinding;
import app.goals.adapter.ResumeAdapter;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import testutil.Views;
import app.util.MediaPlayerLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * A session plays in MediaPlayerActivity, started as MediaPlayerLauncher starts it, with the
 * player living in MediaService (bound as Android binds it).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {
    private BackendServer server;
    private Application app;
    /**
     * Built in play(Intent) and destroyed in tearDown, after the activity.
     */
    private ServiceController<MediaService> service;
    /**
     * Kept so tearDown can close the activity if a test opened one.
     */
    private ActivityController<MediaPlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is closed first, so it lets go of the service before the service is
            // destroyed.
            controller.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        server.shutdown();
    }

    private MediaPlayerActivity play(String gif) {
        // The media URL points at this test's server, so the player's fetch is recorded there.
        MediaPlayerDataClass data = new MediaPlayerDataClass(server.baseUrl() + "media/101.mp4", "101", "false", "",
                gif, "1", "Sun Salutation", "https://share/101", "False", "", "Twelve poses", "0", "", false, 0, "");
        // the sessions list calls it with its screen as the context
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MediaPlayerLauncher.startMediaPlayer(screen, data);
        // The launcher's intent is read from the launching screen's started activities.
        return play(shadowOf(screen).getNextStartedActivity());
    }

    private MediaPlayerActivity play(Intent started) {
        assertEquals(MediaPlayerActivity.class.getName(), started.getComponent().getClassName());
        // the service the activity starts and binds, created as the system would
        service = Robolectric.buildService(MediaService.class).create();
        // Binding to MediaService now returns this instance's LocalBinder, so the activity
        // controls the same service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                service.get().new LocalBinder());
        // Only create runs here. The service start intent it sends is delivered before the rest of
        // the lifecycle runs.
        controller = Robolectric.buildActivity(MediaPlayerActivity.class, started).create();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        // an SDK's background lookup of the advertising id may start its (implicit) service first
        while (serviceIntent != null && serviceIntent.getComponent() == null) {
            serviceIntent = shadowOf(app).getNextStartedService();
        }
        assertEquals(MediaService.class.getName(), serviceIntent.getComponent().getClassName());
        // Delivers the activity's own start intent to the service, with no flags and start id 1.
        service.withIntent(serviceIntent).startCommand(0, 1);
        controller.start().resume().visible();
        // Runs the posted main-thread work, such as the bind's connection callback.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void sessionPlaysThroughTheMediaService() throws Exception {
        MediaPlayerActivity activity = play("");

        // The activity reports playback through the bound service.
        assertTrue(activity.playingInService);
        MediaService mediaService = service.get();
        assertEquals(mediaService, activity.mediaService);
        // The view shows the service's player, not one owned by the activity.
        assertEquals(mediaService.player, ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer());
        assertEquals(server.baseUrl() + "media/101.mp4",
                mediaService.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Playback starts on its own without a tap.
        assertTrue(mediaService.player.getPlayWhenReady());
        assertEquals("Sun Salutation", ((TextView) activity.findViewById(R.id.videoNamee)).getText().toString());
        // the player fetches the session's media from the server
        assertNotNull(server.awaitCall("media/101.mp4", 5000));

        // pause and resume go to the service's player
        activity.findViewById(R.id.exo_pause).performClick();
        // The pause and play controls flip the service player's playWhenReady to false and then
        // back to true.
        assertFalse(mediaService.player.getPlayWhenReady());
        activity.findViewById(R.id.exo_play).performClick();
        assertTrue(mediaService.player.getPlayWhenReady());
    }

    @Test
    public void backStopsPlaybackAndClosesTheScreen() {
        MediaPlayerActivity activity = play("");

        // Back finishes the screen, clears playingInService and stops MediaService, which the
        // shadow records as a stopped service.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.playingInService);
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aCastSessionTakesPlaybackAndItsEndGivesItBack() {
        MediaPlayerActivity activity = play("");
        MediaService mediaService = service.get();
        // no cast devices here: the player's cast state listener hides the cast button
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.routeButton).getVisibility());

        // a TV is picked: the session start reaches the player, which pauses while the TV plays
        com.google.android.gms.cast.framework.SessionManager sessions =
                com.google.android.gms.cast.framework.CastContext.getSharedInstance(activity).getSessionManager();
        sessions.startSession(new Intent());
        // A started session switches the route to REMOTE and pauses the phone's player.
        assertEquals(MediaPlayerActivity.PlaybackRoute.REMOTE, activity.playbackRoute);
        assertFalse(mediaService.player.getPlayWhenReady());

        // the session ends: playback comes back to the phone and goes on
        sessions.endCurrentSession(true);
        // Ending the session switches the route back to LOCAL and resumes the same player.
        assertEquals(MediaPlayerActivity.PlaybackRoute.LOCAL, activity.playbackRoute);
        assertTrue(mediaService.player.getPlayWhenReady());
    }

    /** Runs the player's clock until the screen closes (the stand-in's clip lasts about a second). */
    private static void playToTheEnd(MediaPlayerActivity activity) throws InterruptedException {
        // Up to 100 rounds, each sleeping 50 ms for the player's threads and moving the looper
        // clock on by 100 ms, so the clip's end can be handled.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The screen closes itself at the end of the clip.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aProgramSessionPlayedToItsEndIsRated() throws Exception {
        BackendServer.User user = server.addUser("9000000093", "Ravi", "ravi@example.com");
        // Signs this user in, so the rating is stored under this user's id.
        SharedPrefUtils.saveSharedPrefData(app, user.mobile, user.name, user.id,
                user.email, "", "", "India", "+91", "ExistingUser", "number", "", "false", "false");
        // Emptied so the details screen fills the list from this test's server.
        AppUtils.programDetails.clear();
        // a fresh database, so the program comes from this test's server rather than an earlier test's cache
        com.garnero.app.localstorage.LocalDatabase.INSTANCE = null;
        Intent open = new Intent(app, DetailsActivity.class).putExtra("value", "p1").putExtra("type", "0");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        Views.waitFor(() -> details.findViewById(R.id.detailsScreen).getVisibility() == View.VISIBLE);
        RecyclerView sessions = details.findViewById(R.id.sessionsView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The program has two sessions, so index 1 is the last.
        Views.waitFor(() -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 2);
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        sessions.layout(0, 0, 1080, 4000);
        // the program's last session, "Standing Poses"
        ((ProgramSessionBinding) DataBindingUtil.getBinding(sessions.getChildAt(1))).card.performClick();
        MediaPlayerActivity activity = play(shadowOf(details).getNextStartedActivity());

        playToTheEnd(activity);
        // Reaching the end of the program session starts RatingActivity with the session's video
        // id, which is 102 for the second session.
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("102", rating.getStringExtra("videoId"));
        RatingActivity rate = Robolectric.buildActivity(RatingActivity.class, rating).setup().get();
        // Four stars and then done send the rating as "4".
        rate.findViewById(R.id.starSelected4).performClick();
        rate.findViewById(R.id.done).performClick();
        assertEquals("4", server.awaitCall("update_trainerRating.php", 5000).get("rating"));
        // Waits until the server has stored the rating under video 102 for this user.
        Views.waitFor(() -> user.ratings.containsKey("102"));
        assertEquals("4", user.ratings.get("102").get("rating").getAsString());
    }

    @Test
    public void aSessionResumedFromMySpaceEndsWithoutRating() throws Exception {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The resumed entry for video 101 is parsed with Gson from JSON that points at this test's
        // server.
        GoalsDataClass.ResumedData resumed = new com.google.gson.Gson().fromJson("{\"id\": \"101\", \"isAudio\": false, "
                + "\"video_url\": \"" + server.baseUrl() + "media/101.mp4\", \"duration\": \"600\", \"resume_duration\": \"0\"}",
                GoalsDataClass.ResumedData.class);
        ResumeAdapter rows = new ResumeAdapter(screen, new ArrayList<>(Collections.singletonList(resumed)));
        ((ResumeAdapter.ResumeViewHolder) rows.onCreateViewHolder(new FrameLayout(screen), 0)).play(resumed);
        MediaPlayerActivity activity = play(shadowOf(screen).getNextStartedActivity());

        playToTheEnd(activity);
        // No activity starts at the end, so a session resumed this way is not rated.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
