/*
 * Drives ExoPlayer downloads through ExoDownloadService against a local BackendServer on a
 * simulated Wi-Fi network. One test taps Download on a program's first session row, captures the
 * service intent the app starts and runs that service. It then waits on the DownloadManager's
 * index until the download completes and its Room row appears. The other test sends an
 * add-download intent for a URL the server answers with 404 and checks that nothing is stored.
 * DownloadService's manager map, DownloadHelper's statics and the database instance outlive a
 * test, so releaseDownloads clears them before and after each one.
 */
package com.garnero.app.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.garnero.app.R;
import com.garnero.app.localstorage.LocalDatabase;
import com.garnero.app.model.UserDownloads;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.backend.BackendServer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import app.api.ApiClient;
import app.databinding.ProgramSessionBinding;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.DownloadHelper;
import app.util.SharedPrefUtils;
import testutil.Views;

/** A session is downloaded through ExoDownloadService, as SessionsFragment starts it, and stored in Room. */
@RunWith(RobolectricTestRunner.class)
public class ExoDownloadServiceTest {
    private BackendServer server;
    /**
     * The test application, also used to open the database off the main thread.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // a manager left by an earlier test class (the program screens start one) watches that test's network
        releaseDownloads();
        server = BackendServer.start();
        context = RuntimeEnvironment.getApplication();
        // a validated network, as the download requirements ask
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attached to the active network, so a check of the current network sees these
        // capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Set only once a test starts the service, so tearDown destroys it only in that case.
     */
    private ServiceController<ExoDownloadService> service;

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        server.shutdown();
        // Releasing afterwards as well leaves nothing of this test's manager or cache for the next
        // test.
        releaseDownloads();
    }

    private static void releaseDownloads() throws Exception {
        // DownloadService keeps one manager per service class for the process; each test starts a fresh one
        Field helpers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
        helpers.setAccessible(true);
        ((Map<?, ?>) helpers.get(null)).clear();
        // The manager is released first, then the cache it downloads into. Each field is nulled so
        // released objects are not handed out again through it.
        if (DownloadHelper.downloadManager != null) {
            DownloadHelper.downloadManager.release();
        }
        DownloadHelper.downloadManager = null;
        DownloadHelper.downloadTracker = null;
        if (DownloadHelper.downloadCache != null) {
            DownloadHelper.downloadCache.release();
            DownloadHelper.downloadCache = null;
        }
        DownloadHelper.cacheDataSourceFactory = null;
        // Dropping the instance lets rows from an earlier test's database stay out of this one's
        // checks.
        LocalDatabase.INSTANCE = null;
        AppUtils.currentDownload = null;
    }

    /** Room refuses the main thread; the test reads it as the app's view models do, off it. */
    private List<UserDownloads> storedDownloads() throws Exception {
        // Runs the query on a new single thread and blocks on the future. get rethrows a query
        // failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> LocalDatabase.getAppDatabase(context).downloadsDao().getAll()).get();
    }

    /**
     * Polls the index up to 200 times with 50 ms between, about 10 s, idling the main looper each
     * time so the manager's main-thread updates run. Returns the download once it is in the wanted
     * state. Otherwise it returns whatever the index holds at the end, possibly null or another
     * state, for the caller's assertion to report.
     */
    private Download await(DownloadManager manager, String id, int state) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Download download = manager.getDownloadIndex().getDownload(id);
            if (download != null && download.state == state) {
                return download;
            }
            Thread.sleep(50);
        }
        return manager.getDownloadIndex().getDownload(id);
    }

    @Test
    public void downloadTappedOnTheDetailsRowIsCachedAndStored() throws Exception {
        BackendServer.User user = server.addUser("9000000091", "Meera", "meera@example.com");
        // Saves a full signed-in user, so the details screen shows the program for this user.
        SharedPrefUtils.saveSharedPrefData(context, user.mobile, user.name, user.id,
                user.email, "", "", "India", "+91", "ExistingUser", "number", "", "false", "false");
        ApiClient.setBaseUrl(server.baseUrl());
        // Switched on before the details screen opens, so the row offers "Download".
        AppPreferencesProvider.getAppPreferences().setDownloadEnabled(true);
        AppUtils.programDetails.clear();
        // Starts with the per-download lock free. It is expected to be empty again once the
        // download completes.
        AppUtils.downloadingId = "";
        // Opens program p1 with type "0" on the details screen.
        Intent open = new Intent(context, DetailsActivity.class).putExtra("value", "p1").putExtra("type", "0");
        ActivityController<DetailsActivity> details = Robolectric.buildActivity(DetailsActivity.class, open).setup();
        Views.waitFor(() -> details.get().findViewById(R.id.detailsScreen).getVisibility() == View.VISIBLE);
        RecyclerView sessions = details.get().findViewById(R.id.sessionsView);
        // Runs 600 ms of posted main-thread work before waiting for the sessions list to fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Views.waitFor(() -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() > 0);
        // Measured at 1080 wide and laid out, so the list creates row 0 for the binding lookup.
        sessions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        sessions.layout(0, 0, 1080, 4000);
        // Row 0 is the program's first session, and its binding gives direct access to its title
        // and subtitle views.
        ProgramSessionBinding row = DataBindingUtil.getBinding(sessions.getChildAt(0));
        assertEquals("Download", row.subtitleText.getText().toString());

        row.subtitleText.performClick();
        // The label changes during the click itself, before any download work runs.
        assertEquals("Downloading", row.subtitleText.getText().toString());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // an SDK's background lookup of the advertising id may start its (implicit) service first
        while (started.getComponent() == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals(ExoDownloadService.class.getName(), started.getComponent().getClassName());
        // Builds the service as the system would and delivers the captured intent with no flags
        // and start id 1.
        service = Robolectric.buildService(ExoDownloadService.class, started).create().startCommand(0, 1);
        DownloadManager manager = DownloadHelper.instance.getDownloadManager(context);

        // Waits for session 101's download to reach the completed state.
        Download download = await(manager, "101", Download.STATE_COMPLETED);
        assertEquals(Download.STATE_COMPLETED, download.state);
        // A recorded request for the media file shows the bytes came from this test's server.
        assertNotNull(server.lastCall("media/101.mp4"));
        List<UserDownloads> rows = null;
        // The Room row may appear only after later main-thread work, so the loop idles and reads
        // again up to 100 times, 50 ms apart.
        for (int i = 0; i < 100 && (rows == null || rows.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows = storedDownloads();
            Thread.sleep(50);
        }
        assertEquals(1, rows.size());
        // The stored row carries session 101 and its name.
        assertEquals(Integer.valueOf(101), rows.get(0).getProgramId());
        assertEquals("Sun Salutation", rows.get(0).getProgramName());
        // the per-download lock is released once the download is complete
        assertEquals("", AppUtils.downloadingId);
        // the row, rebound on completion, offers the delete
        sessions.layout(0, 0, 1080, 4000);
        row = DataBindingUtil.getBinding(sessions.getChildAt(0));
        assertEquals("Downloaded", row.subtitleText.getText().toString());
        assertEquals("Tap to delete", row.titleText.getText().toString());
        // Ends the screen's lifecycle before tearDown releases the manager it used.
        details.pause().stop().destroy();
    }

    @Test
    public void failedDownloadStoresNothing() throws Exception {
        // Every request for this path gets a 404, so the download cannot complete.
        server.setHttpError("media/102.mp4", 404);
        String url = server.baseUrl() + "media/102.mp4";
        // An entry for session 102 is set here, so a failure that still stored it would show up in
        // the database check below.
        AppUtils.currentDownload = new UserDownloads(0, 102, "1", "Evening Flow", "Session 2", url, null, null, null, "0", false, false);
        DownloadRequest request = new DownloadRequest.Builder("102", Uri.parse(url)).build();
        // The add intent for request 102, with no stop reason and foreground set to false.
        Intent intent = DownloadService.buildAddDownloadIntent(context, ExoDownloadService.class, request, Download.STOP_REASON_NONE, false);

        service = Robolectric.buildService(ExoDownloadService.class, intent).create().startCommand(0, 1);
        DownloadManager manager = DownloadHelper.instance.getDownloadManager(context);
        // the manager retries failed requests (minRetryCount 5) before giving up
        manager.setMinRetryCount(0);

        Download download = await(manager, "102", Download.STATE_FAILED);
        assertNotNull(download);
        assertEquals(Download.STATE_FAILED, download.state);
        // Flushes posted main-thread work before checking that nothing was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, storedDownloads().size());
    }
}
