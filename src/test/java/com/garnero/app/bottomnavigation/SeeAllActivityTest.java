/*
 * Opens the "see all" list directly with an Intent that carries a parcelable list of programs, a
 * title, a type and the screen it came from. Each test checks which adapter the list gets and how
 * many items it shows. Items are built by parsing JSON into the model class, so their fields are
 * filled through Gson rather than set by hand. The screen extra decides the cards: "home" gets the
 * home ProgramAdapter, "body" the body one.
 */
package com.garnero.app.bottomnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;
import com.garnero.app.model.HomeDataClass;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** "See all" of a row lists every item of that row, with the tab's full-width cards. */
@RunWith(RobolectricTestRunner.class)
public class SeeAllActivityTest {

    /**
     * Builds n items with ids p1 to pn and names "Program 1" to "Program n"; for example, n = 2
     * gives p1 and p2. The class argument picks the model that Gson fills, so the same JSON serves
     * both tabs.
     */
    private static <T> ArrayList<T> items(Class<T> type, int n) {
        ArrayList<T> out = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            out.add(new Gson().fromJson("{\"id\":\"p" + i + "\",\"name\":\"Program " + i + "\",\"isPremium\":false,\"isAudio\":false,"
                    // a program card as the backend lists it: image, yoga type, level and session count
                    // always come with it (the body cards require the image and the level)
                    + "\"image\":\"http://127.0.0.1/img/p" + i + ".png\",\"yogatype\":\"Hatha\",\"level\":\"Beginner\","
                    + "\"session\":\"3\",\"type\":\"body\"}", type));
        }
        return out;
    }

    /**
     * The list is copied into an ArrayList of Parcelable because putParcelableArrayListExtra takes
     * exactly that type. The extra keys "program", "value", "type" and "screen" must match what
     * SeeAllActivity reads.
     */
    private SeeAllActivity open(ArrayList<? extends android.os.Parcelable> list, String title, String type, String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAllActivity.class)
                .putParcelableArrayListExtra("program", new ArrayList<android.os.Parcelable>(list))
                .putExtra("value", title).putExtra("type", type).putExtra("screen", screen);
        // setup() runs the whole start-up, so the RecyclerView already has its adapter when the
        // test reads it.
        return Robolectric.buildActivity(SeeAllActivity.class, intent).setup().get();
    }

    @Test
    public void homeProgramRowListsAllItsPrograms() {
        SeeAllActivity activity = open(items(HomeDataClass.ProgramData.class, 6), "Popular programs", "program", "home");

        assertEquals("Popular programs", ((TextView) activity.findViewById(R.id.seeAllTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.seeAllRecyclerView);
        assertTrue(list.getAdapter() instanceof app.home.adapter.ProgramAdapter);
        // The item count equals the list size, so nothing is filtered or added: 6 go in and 6 are
        // shown.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void bodyRowUsesTheBodyCards() {
        SeeAllActivity activity = open(items(BodyDataClass.ProgramData.class, 5), "Body programs", "program", "body");

        RecyclerView list = activity.findViewById(R.id.seeAllRecyclerView);
        assertTrue(list.getAdapter() instanceof app.body.adapter.ProgramAdapter);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void backClosesTheList() {
        SeeAllActivity activity = open(items(HomeDataClass.ProgramData.class, 5), "Popular programs", "program", "home");

        // isFinishing is true as soon as finish() has run, so no looper pumping is needed after
        // the click.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
