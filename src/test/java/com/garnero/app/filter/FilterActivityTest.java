/*
 * Tests the filter screen, which takes its categories and options from the static
 * AppUtils.filterOptions list instead of fetching them itself. setUp fills that list from the
 * local server's filters answer and tearDown empties it, so tests never share selections. The
 * selected state lives on the FilterData objects in that list, so tests set it or read it there
 * directly. The activity is only created and started, and one option row is bound by hand to test
 * toggling.
 */
package com.garnero.app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.garnero.app.R;
import com.garnero.app.model.FilterDataClass;
import com.garnero.backend.BackendServer;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.databinding.FilterItemBinding3;
import app.filter.FilteredAdapter;
import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        // The tab that opens the filter screen has loaded the options first (its FilterCallback).
        ArrayList<FilterDataClass> answer = ApiClient.createApi().getFilters(new JsonObject()).execute().body();
        AppUtils.filterOptions.clear();
        AppUtils.filterOptions.addAll(answer.get(0).getFilter());
    }

    @After
    public void tearDown() {
        AppUtils.filterOptions.clear();
        server.shutdown();
    }

    // Created and started only: its rows are data-bound, and they can be laid out once the app's
    // binding mapper (com.garnero.app.DataBinderMapperImpl) is in the build.
    private static FilterActivity start() {
        return Robolectric.buildActivity(FilterActivity.class).create().start().get();
    }

    private static String shown(FilterActivity activity) {
        return ((TextView) activity.findViewById(R.id.filterTitle)).getText().toString();
    }

    @Test
    public void showsTheCategoriesWithTheFirstOnesOptionsAndApplyGoesBack() {
        FilterActivity activity = start();
        // Two category rows; the first category, Level, is shown by default together with its two
        // options.
        assertEquals(2, activity.filterRecyclerView.getAdapter().getItemCount());
        assertEquals("Level", shown(activity));
        assertEquals(2, activity.filteredRecyclerView.getAdapter().getItemCount());

        // A category row hands its title to the screen, which lists that category's options.
        activity.filterAdapter.listener.invoke("Goal");
        assertEquals("Goal", shown(activity));
        assertEquals(3, activity.filteredRecyclerView.getAdapter().getItemCount());

        activity.findViewById(R.id.apply).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAnOptionTogglesItsSelection() {
        FilterActivity activity = start();
        FilterDataClass.FilterData beginner = AppUtils.filterOptions.get(0).getFilterData().get(0);
        // The adapter, the binding over filtered_adapter and its view holder are built by hand,
        // and the holder is set as presenter so clicks on name reach it. executePendingBindings
        // applies the data at once; without it, name would not yet show "Beginner".
        FilteredAdapter adapter = new FilteredAdapter(activity, AppUtils.filterOptions.get(0).getFilterData());
        FilterItemBinding3 binding = new FilterItemBinding3(null,
                LayoutInflater.from(activity).inflate(R.layout.filtered_adapter, null, false));
        binding.setFilterData(beginner);
        binding.setPresenter(adapter.new FilteredViewHolder(binding));
        binding.executePendingBindings();
        assertEquals("Beginner", binding.name.getText().toString());

        // Each click flips isSelected on that same FilterData object in the shared list.
        binding.name.performClick();
        assertTrue(beginner.isSelected());
        binding.name.performClick();
        assertFalse(beginner.isSelected());
    }

    @Test
    public void clearUnselectsEveryOption() {
        // Selections in both categories are made before the screen starts, so clear has to reach
        // every category, not just the one shown.
        AppUtils.filterOptions.get(0).getFilterData().get(1).setSelected(true);
        AppUtils.filterOptions.get(1).getFilterData().get(0).setSelected(true);
        FilterActivity activity = start();

        activity.findViewById(R.id.clear).performClick();

        for (FilterDataClass.Filter filter : AppUtils.filterOptions) {
            for (FilterDataClass.FilterData data : filter.getFilterData()) {
                assertFalse(data.isSelected());
            }
        }
        // Unlike apply, clear leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
