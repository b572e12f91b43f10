/*
 * Handles the reply for the SearchMultipleClass search. A valid, uncancelled body replaces the
 * contents of AppUtils.searchMultiple. A non-empty list then shows searchMultipleRecyclerView
 * alone, with a SearchMultipleAdapter that is also stored on the activity. An empty list shows a
 * no-data toast and changes no views. Unlike the other search callbacks, this one hides the loader
 * after every response, whether valid or not.
 */
package app.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.SearchMultipleClass;
import com.garnero.app.search.SearchActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SearchMultipleCallback implements Callback<ArrayList<SearchMultipleClass>> {
    public final SearchActivity activity;

    public SearchMultipleCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onFailure(Call<ArrayList<SearchMultipleClass>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (!call.isCanceled()) {
            AppUtils.INSTANCE.showLoading(this.activity, false);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<SearchMultipleClass>> call, Response<ArrayList<SearchMultipleClass>> response) {

        // Only a valid response that was not cancelled updates the shared list or the screen.
        if (ResponseUtils.validate(call, "call", response, "response") && !call.isCanceled()) {
            AppUtils instance = AppUtils.INSTANCE;
            ArrayList<SearchMultipleClass> searchMultiple = AppUtils.searchMultiple;
            searchMultiple.clear();
            ArrayList<SearchMultipleClass> body = response.body();
            Intrinsics.checkNotNull(body);
            searchMultiple.addAll(body);

            // result means "empty" and is taken from isEmpty; for example, a body of three groups
            // gives false, and the results branch runs.
            boolean result = true;

            if (searchMultiple != null) {
                result = searchMultiple.isEmpty();
            }

            if (!result) {
                ((RecyclerView) this.activity.findViewById(R.id.searchRecyclerView)).setVisibility(View.GONE);
                ((MaterialTextView) this.activity.findViewById(R.id.popular)).setVisibility(View.GONE);
                ((RecyclerView) this.activity.findViewById(R.id.searchLiveRecyclerView)).setVisibility(View.GONE);
                ((RecyclerView) this.activity.findViewById(R.id.searchMultipleRecyclerView)).setVisibility(View.VISIBLE);
                SearchActivity searchActivity = this.activity;
                // The adapter is stored on the activity before it is set on the list, so the
                // activity holds the same instance the list shows.
                searchActivity.searchMultipleAdapter = new SearchMultipleAdapter(searchActivity, searchMultiple);
                ((RecyclerView) this.activity.findViewById(R.id.searchMultipleRecyclerView)).setAdapter(activity.searchMultipleAdapter);
            } else {
                SearchActivity searchActivity2 = this.activity;
                String string = searchActivity2.getResources().getString(R.string.no_data_found_related_to_your_search);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.no_data_found_related_to_your_search)");
                // For an empty body, only the toast appears; the views keep whatever the previous
                // search left on screen.
                AppUtils.INSTANCE.showToast(searchActivity2, string);
            }
        }
        // This runs after both branches and also for invalid or cancelled responses, so every
        // onResponse call hides the loader.
        AppUtils.INSTANCE.showLoading(this.activity, false);
    }
}
