/*
 * Tests the downloads section of MyGarneroFragment backed by a Room database. setUp signs in a
 * server user, resets the static AppUtils download state and the database singleton, and inserts
 * one download through the DAO. open() hosts the fragment in a bare activity, waits until the
 * downloads adapter shows that single item, and lays the list out so rows exist. One test uses
 * edit mode to delete the row and checks both the in-memory list and the table. The other disables
 * downloads and checks that tapping the row shows a bottom sheet.
 */
package com.garnero.app.bottomnavigation.ui.mysarva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.UserDownloads;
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

import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.data.db.DownloadsDao;
import app.databinding.UserDownloadsItemBinding;
import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Downloads list of My space: the Room downloads are listed; edit mode deletes one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GarneroApplication.class)
public class MyGarneroDownloadsTest {
    private BackendServer server;
    private DownloadsDao dao;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        BackendServer.User user = server.addUser("9000000037", "Nila", "nila@example.com");
        SharedPrefUtils.saveSharedPrefData(RuntimeEnvironment.getApplication(), user.mobile, "Nila", user.id,
                "nila@example.com", "", "", "", "+91", "", "", "", "", "");
        // The download inserted at 759 carries the same user id.
        AppUtils.currentUserId = user.id;
        AppUtils.liveDate = "4";
        AppUtils.offlineFlag = "";
        // Edit mode and the userDownloads list are static, so an edit state or rows left by
        // another test would change what open() sees.
        AppUtils.downloadsEditMode = false;
        AppUtils.userDownloads.clear();
        // a fresh database: an earlier test class's downloads stay in the one it left open
        com.garnero.app.localstorage.LocalDatabase.INSTANCE = null;
        dao = ((GarneroApplication) RuntimeEnvironment.getApplication()).getCache().dao;
        UserDownloads download = new UserDownloads(0, 11, user.id, "Morning Flow", "Sun Salutation", "101.mp4",
                "101.jpg", null, "", "1", false, false);
        // dao.insert is a suspend function; runBlocking with an empty context runs it to
        // completion here, so the row exists before any test opens the fragment.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(download, continuation));
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MyGarneroFragment open() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyGarneroFragment fragment = new MyGarneroFragment();
        // commitNow attaches the fragment synchronously, so its views, including
        // downloadsRecyclerView, exist as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.downloadsRecyclerView;
        // Waits for exactly one item, the download inserted in setUp.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        return fragment;
    }

    /** Rows of the downloads table (Room refuses the main thread). */
    private int rows() throws Exception {
        // A single-thread executor runs the query off the main thread; get() blocks until the
        // count arrives, and shutdown in finally stops the thread even if the query throws.
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return io.submit(() -> dao.getAll().size()).get();
        } finally {
            io.shutdown();
        }
    }

    private static void layout(RecyclerView list) {
        // Measuring and laying out the list creates its child rows so that getChildAt(0) returns a
        // view with a binding.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void editModeDeletesTheChosenDownload() throws Exception {
        MyGarneroFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.downloadsEdit.getVisibility());

        fragment.downloadsEdit.performClick();
        // Entering edit mode relabels the edit control with the cancel string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel), fragment.downloadsEdit.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again after idling so that row 0 reflects edit mode before its
        // delete icon is checked.
        layout(fragment.downloadsRecyclerView);
        UserDownloadsItemBinding row = DataBindingUtil.getBinding(fragment.downloadsRecyclerView.getChildAt(0));
        assertEquals(View.VISIBLE, row.downloadIcon.getVisibility());
        row.downloadIcon.performClick();

        // The in-memory list and the empty message change at once, but the table row disappears
        // later, hence the polling loop below.
        assertTrue(AppUtils.userDownloads.isEmpty());
        assertEquals(View.VISIBLE, fragment.downloadsErrorMessage.getVisibility());
        // Polls up to 100 times at 50 ms for the table to empty before the final count is checked.
        for (int i = 0; i < 100 && rows() > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, rows());
    }

    @Test
    public void playingWithoutDownloadsAllowedOffersThePlans() throws Exception {
        // Set before open() so the fragment already sees downloads as disabled when the row is
        // tapped.
        AppPreferencesProvider.getAppPreferences().setDownloadEnabled(false);
        MyGarneroFragment fragment = open();
        UserDownloadsItemBinding row = DataBindingUtil.getBinding(fragment.downloadsRecyclerView.getChildAt(0));
        row.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        com.google.android.material.bottomsheet.BottomSheetDialog sheet =
                (com.google.android.material.bottomsheet.BottomSheetDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
    }
}
