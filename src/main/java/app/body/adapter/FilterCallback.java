package app.body.adapter;

import app.liveclass.FilterAdapter;
import app.util.AppUtils;

import com.garnero.app.bottomnavigation.ui.body.BodyFragment;
import com.garnero.app.model.FilterDataClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads filter options into the shared AppUtils list and rebuilds the fragment's filter row.
 */
public final class FilterCallback implements Callback<ArrayList<FilterDataClass>> {
    public final BodyFragment fragment;

    public FilterCallback(BodyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<FilterDataClass>> call, Response<ArrayList<FilterDataClass>> response) {
        // A cancelled call, an error status (null body) or an empty list leaves the shared list
        // untouched.
        ArrayList<FilterDataClass> body = response.body();
        if (!call.isCanceled() && body != null && !body.isEmpty()) {
            // Clears first so repeated loads replace the options instead of appending duplicates.
            AppUtils.filterOptions.clear();
            // Only the first element's filters are used.
            AppUtils.filterOptions.addAll(body.get(0).getFilter());
            fragment.getFilterRecyclerView().setAdapter(new FilterAdapter(fragment.requireActivity(), AppUtils.filterOptions));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<FilterDataClass>> call, Throwable t) {
    }
}
