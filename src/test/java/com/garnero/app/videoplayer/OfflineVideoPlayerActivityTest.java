/*
 * Starts the offline player activity under Robolectric with a fixed set of extras, then checks
 * what it shows and how its ExoPlayer is set up. Each test gets a fresh BackendServer, and both
 * the video URL and the artwork URL are built from its base URL. tearDown shuts that server down.
 * The intent helper varies only the gif extra: an empty string gives the video case, and a URL
 * gives the audio-with-artwork case.
 */
package com.garnero.app.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garnero.app.R;
import com.garnero.backend.BackendServer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.DownloadHelper;

/** The offline player plays a downloaded session from the download cache. */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideoPlayerActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // DownloadHelper keeps the download cache and the cache data source factory in static
        // fields that outlive the activity. They are released and cleared here so the next test
        // builds its own; the null check covers a run where no cache was built.
        if (DownloadHelper.downloadCache != null) {
            DownloadHelper.downloadCache.release();
            DownloadHelper.downloadCache = null;
        }
        DownloadHelper.cacheDataSourceFactory = null;
    }

    private Intent intent(String gif) {
        return new Intent(RuntimeEnvironment.getApplication(), OfflineVideoPlayerActivity.class)
                .putExtra("videoUrl", server.baseUrl() + "media/101.mp4")
                .putExtra("videoId", "101")
                .putExtra("videoName", "Morning Flow")
                .putExtra("bookMarked", "0")
                .putExtra("gif", gif)
                .putExtra("shareLink", "https://share/101")
                .putExtra("type", "0");
    }

    @Test
    public void videoPlaysInLandscapeWithItsName() {
        // setup() runs create, start, resume and visible, so by the next line the player has been
        // built and told to play.
        ActivityController<OfflineVideoPlayerActivity> controller = Robolectric.buildActivity(OfflineVideoPlayerActivity.class, intent("")).setup();
        OfflineVideoPlayerActivity activity = controller.get();

        assertEquals("Morning Flow", ((TextView) activity.findViewById(R.id.videoNamee)).getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.findViewById(R.id.gifView).getVisibility());
        assertEquals(activity.getPlayer(), ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer());
        assertTrue(activity.getPlayer().getPlayWhenReady());
        // The playing item's URI is the videoUrl extra exactly as given, here baseUrl plus
        // media/101.mp4.
        assertEquals(server.baseUrl() + "media/101.mp4",
                activity.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // Runs the activity through the rest of its lifecycle before tearDown releases the static
        // cache.
        controller.pause().stop().destroy();
    }

    @Test
    public void audioWithArtworkStaysPortraitWithoutFullscreen() {
        ActivityController<OfflineVideoPlayerActivity> controller = Robolectric.buildActivity(OfflineVideoPlayerActivity.class, intent(server.baseUrl() + "media/101.gif")).setup();
        OfflineVideoPlayerActivity activity = controller.get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gifView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_fullscreen).getVisibility());
        // A false hide-on-touch flag means tapping the player leaves its controls on screen.
        assertFalse(((PlayerView) activity.findViewById(R.id.player_view)).getControllerHideOnTouch());
    }
}
