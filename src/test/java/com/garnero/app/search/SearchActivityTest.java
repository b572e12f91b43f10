/*
 * Drives the search screen under Robolectric against an in-process backend. Each test starts the
 * server, points ApiClient at it, and opens the activity with a tab "screen" extra. It waits for
 * the popular list, puts text in searchText, then waits for the recorded request and for the
 * matching RecyclerView to fill. Finally it clicks a result and reads the next started intent. The
 * tab value decides which list is checked: "home" and "mind" use the program list, "live" the live
 * list, and "body" also calls android_search.php and fills the yoga adapter.
 */
package com.garnero.app.search;

import static testutil.Views.first;
import static testutil.Views.texts;
import static testutil.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.backend.BackendServer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search (popular_search.php, search.php, android_search.php), opened from a tab with its "screen". */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * A fresh server per test, started in setUp and shut down in tearDown, so recorded calls never
     * carry over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Must run before any activity is built, because the activity's first request,
        // popular_search.php, goes out during setup.
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Waits first for the popular_search.php call and then for the popular list to have an adapter
     * and at least one child. Tests type only after this, so the later search request is never
     * mixed up with loading. It fails by assertion if the call doesn't arrive within 5000 ms.
     */
    private SearchActivity open(String screen) throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("screen", screen)).setup().get();
        assertNotNull(server.awaitCall("popular_search.php", 5000));
        RecyclerView popular = activity.findViewById(R.id.searchRecyclerView);
        waitFor(() -> popular.getAdapter() != null && popular.getChildCount() > 0);
        return activity;
    }

    private static void type(SearchActivity activity, String text) {
        // Sets the field directly rather than sending key events; most tests rely on the text
        // change alone starting a search.
        activity.searchText.setText(text);
    }

    @Test
    public void typingSearchesProgramsAndAResultOpensItsDetails() throws Exception {
        SearchActivity activity = open("home");
        assertTrue(texts(activity.findViewById(R.id.searchRecyclerView)).toString(),
                texts(activity.findViewById(R.id.searchRecyclerView)).contains("Morning Flow"));

        type(activity, "flow");
        BackendServer.RecordedCall call = server.awaitCall("search.php", 5000);
        // The request carries both the typed term and the tab given to open, here "flow" and
        // "home".
        assertEquals("flow", call.get("search"));
        assertEquals("home", call.get("screen"));
        RecyclerView results = activity.findViewById(R.id.searchMultipleRecyclerView);
        waitFor(() -> results.getAdapter() != null && results.getChildCount() > 0
                && texts(results).contains("Morning Flow"));
        assertEquals(View.VISIBLE, results.getVisibility());
        // Showing results hides the popular section; the two checks together show the screen
        // swapped lists rather than stacking them.
        assertEquals(View.GONE, activity.findViewById(R.id.popular).getVisibility());

        // first returns the first MaterialCardView in the results, the "Morning Flow" row. Its
        // click starts DetailsActivity with type "0" for a program and "p1" as the value.
        first(results, MaterialCardView.class).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("p1", next.getStringExtra("value"));
    }

    @Test
    public void theLiveTabSearchesLiveClassesAndEnrolOpensTheClass() throws Exception {
        SearchActivity activity = open("live");

        type(activity, "sunrise");
        // Enter on the keyboard presses the search button.
        activity.findViewById(R.id.search).performClick();
        assertNotNull(server.awaitCall("search.php", 5000));
        RecyclerView results = activity.findViewById(R.id.searchLiveRecyclerView);
        waitFor(() -> results.getAdapter() != null && results.getChildCount() > 0
                && texts(results).contains("Sunrise Live"));
        // lastCall is read because awaitCall only proved that a call happened; this checks that
        // the tab sent was "live".
        assertEquals("live", server.lastCall("search.php").get("screen"));

        // In the live list the enrol action is a MaterialButton, not the card, so the button is
        // clicked to reach LiveClassEnrollActivity with the class id.
        first(results, MaterialButton.class).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveClassEnrollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("value"));
    }

    @Test
    public void aLiveSearchWithNoResultsSaysSo() throws Exception {
        SearchActivity activity = open("live");
        TextView noData = activity.findViewById(R.id.noData);

        type(activity, "zzzz");
        assertNotNull(server.awaitCall("search.php", 5000));
        // An empty live result shows the noData view; the reply arrives asynchronously, so the
        // test polls for it.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void aProgramSearchWithNoResultsSaysSo() throws Exception {
        SearchActivity activity = open("mind");

        type(activity, "zzzz");
        assertNotNull(server.awaitCall("search.php", 5000));
        // Program tabs report an empty result by toast instead, so the test waits until some toast
        // exists before reading its text.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.no_data_found_related_to_your_search), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBodyTabAlsoSearchesYogaFormsAndOneOpensAsYoga() throws Exception {
        SearchActivity activity = open("body");

        type(activity, "hatha");
        // The body tab sends the term to android_search.php, so that call is awaited and its
        // search field checked.
        BackendServer.RecordedCall call = server.awaitCall("android_search.php", 5000);
        assertEquals("hatha", call.get("search"));
        RecyclerView list = activity.findViewById(R.id.searchRecyclerView);
        // The adapter type is the signal, since the list's adapter is replaced by
        // SearchYogaAdapter once the yoga forms arrive.
        waitFor(() -> list.getAdapter() instanceof app.search.adapter.SearchYogaAdapter);
        // The yoga forms fill the first list (the Hatha programs, when found, cover it).
        app.search.adapter.SearchYogaAdapter yoga = (app.search.adapter.SearchYogaAdapter) list.getAdapter();
        assertEquals("Hatha", yoga.yogaItems.get(0).getName());

        // Calls the adapter's selection callback with the first item's id instead of clicking a
        // row; the activity then opens DetailsActivity with type "2".
        yoga.onItemSelected.invoke(yoga.yogaItems.get(0).getId());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("y1", next.getStringExtra("value"));
    }

    @Test
    public void anEmptySearchIsNotSent() throws Exception {
        SearchActivity activity = open("home");

        // Pressing search with empty text must show a toast and send nothing.
        activity.findViewById(R.id.search).performClick();

        assertEquals(activity.getString(R.string.enter_text_to_search), ShadowToast.getTextOfLatestToast());
        // Only search.php is counted; the popular_search.php call made by open does not count
        // toward this zero.
        assertEquals(0, server.calls("search.php").size());
    }
}
