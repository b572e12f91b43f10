/*
 * Loads the filter options from the server into the shared list in AppUtils.filterOptions, then
 * shows them in the home fragment's filter RecyclerView. That one static ArrayList is cleared,
 * refilled from the response body, and passed as-is to a new FilterAdapter. Network failures do
 * nothing, so the previous list and adapter stay in place.
 */
package app.home.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.bottomnavigation.ui.home.HomeFragment;
import app.liveclass.FilterAdapter;
import com.garnero.app.model.FilterDataClass;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FilterCallback implements Callback<ArrayList<FilterDataClass>> {
    public final HomeFragment homeFragment;

    public FilterCallback(@NotNull HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFailure(@NotNull Call<ArrayList<FilterDataClass>> call, @NotNull Throwable t) {

    }

    @Override
    public void onResponse(@NotNull Call<ArrayList<FilterDataClass>> call,
                           @NotNull Response<ArrayList<FilterDataClass>> response) {

        // Returns before the shared list is touched when validation fails or the call was
        // cancelled, so the earlier filters stay visible.
        if (!ResponseUtils.validate(call, "call", response, "response") || call.isCanceled()) {
            return;
        }

        AppUtils appUtils = AppUtils.INSTANCE;

        // Clearing before adding means repeated responses replace the filters instead of stacking
        // duplicates in the shared list.
        AppUtils.filterOptions.clear();

        ArrayList<FilterDataClass.Filter> options = AppUtils.filterOptions;

        ArrayList<FilterDataClass> it = response.body();
        // A null body throws at this check, after the shared list has already been emptied.
        Intrinsics.checkNotNull(it);

        // Only the first element's filters are used; an empty body list leaves no filters.
        if (!it.isEmpty()) {
            ArrayList<FilterDataClass.Filter> filter = it.get(0).getFilter();
            Intrinsics.checkNotNull(filter);

            options.addAll(filter);
        }

        RecyclerView filterRecyclerView = homeFragment.getFilterRecyclerView();
        // requireActivity throws if the fragment is no longer attached when the response arrives.
        FragmentActivity activity = homeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        ArrayList<FilterDataClass.Filter> optionList = AppUtils.filterOptions;

        // A new adapter replaces any earlier one on every successful response.
        filterRecyclerView.setAdapter(new FilterAdapter(activity, optionList));
    }
}
