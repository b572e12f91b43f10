/*
 * Tests YogaFormActivity, which takes no extras and builds its list from the static
 * AppUtils.bodyYogaItems. setUp fills that list as the Body tab would: it points ApiClient at a
 * fresh BackendServer, calls getBody synchronously with an empty userid, and copies the yoga data
 * of every section typed yogaForm. The list is static, so tearDown clears it; otherwise its items
 * would carry into later tests in the same process.
 */
package com.garnero.app.yogaform;

import static testutil.Views.texts;
import static testutil.Views.touch;
import static testutil.Views.waitFor;
import static testutil.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.backend.BackendServer;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.util.AppUtils;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The yoga forms screen, opened from the Body tab's yoga-form row (no extras). */
@RunWith(RobolectricTestRunner.class)
public class YogaFormActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Must come before createApi below, so the call built there goes to this test's server.
        ApiClient.setBaseUrl(server.baseUrl());
        // The Body tab has loaded body.php and kept its yoga data (BodyFragment / BodyResponseCallback).
        JsonObject body = new JsonObject();
        body.addProperty("userid", "");
        // execute() runs the call on the test thread, so the list is filled before any activity is
        // built.
        ArrayList<BodyDataClass> answer = ApiClient.createApi().getBody(body).execute().body();
        AppUtils.bodyYogaItems.clear();
        for (BodyDataClass section : answer) {
            // Comparing from the literal side means a section with a null type is skipped rather
            // than throwing.
            if ("yogaForm".equals(section.getType())) {
                AppUtils.bodyYogaItems.addAll(section.getYoga_data());
            }
        }
    }

    @After
    public void tearDown() {
        AppUtils.bodyYogaItems.clear();
        server.shutdown();
    }

    @Test
    public void listsTheFormsAndAFormOpensAsYoga() throws Exception {
        YogaFormActivity activity = Robolectric.buildActivity(YogaFormActivity.class).setup().get();
        // waitFor idles the main looper until the RecyclerView has laid out at least one row;
        // before that, getChildAt(0) below would give null.
        waitFor(() -> activity.yogaFormRecyclerView.getChildCount() > 0);

        assertEquals("Yoga forms", ((TextView) activity.findViewById(R.id.yogaName)).getText().toString());
        // Only the first yoga item's forms are counted, so the adapter is expected to show exactly
        // the forms of that item.
        int forms = AppUtils.bodyYogaItems.get(0).getYoga_forms().size();
        assertEquals(forms, activity.yogaFormRecyclerView.getAdapter().getItemCount());
        assertTrue(texts(activity.yogaFormRecyclerView).toString(), texts(activity.yogaFormRecyclerView).contains("Hatha"));

        activity.yogaFormRecyclerView.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row's click is expected to hand DetailsActivity the first form's id, y1, as value,
        // together with type 2.
        assertEquals("y1", next.getStringExtra("value"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void aTappedFormShowsItsDetails() throws Exception {
        YogaFormActivity activity = Robolectric.buildActivity(YogaFormActivity.class).setup().get();
        waitFor(() -> withText(activity.yogaFormRecyclerView, "Vinyasa") != null);

        // touch dispatches a real down and up through the root view, so this checks that the row
        // reacts to a tap and not only to performClick.
        touch(withText(activity.yogaFormRecyclerView, "Vinyasa"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        TextView title = Robolectric.buildActivity(DetailsActivity.class, next).setup().get().findViewById(R.id.yogaName);
        // The details title is not filled by the time setup returns, hence the wait before reading
        // it.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Vinyasa", title.getText().toString());
    }

    @Test
    public void withoutLoadedYogaDataTheListIsEmpty() {
        // Clearing what setUp loaded leaves the activity with no yoga data, so the adapter must
        // report zero items.
        AppUtils.bodyYogaItems.clear();
        YogaFormActivity activity = Robolectric.buildActivity(YogaFormActivity.class).setup().get();

        assertEquals(0, activity.yogaFormRecyclerView.getAdapter().getItemCount());
    }
}
