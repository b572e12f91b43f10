/*
 * Handles the yoga search reply. For a valid, uncancelled response it hides the loader and uses
 * the first element's status_code to decide whether the body holds results. If it does,
 * AppUtils.yogaSearchResults is refilled and a SearchYogaAdapter with a SearchYogaClickHandler is
 * set on searchRecyclerView; otherwise a no-data toast is shown. No view visibility is changed
 * here. A failure hides the loader only when the call was not cancelled.
 */
package app.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.garnero.app.R;
import com.garnero.app.model.SearchYogaData;
import com.garnero.app.search.SearchActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SearchYogaCallback implements Callback<ArrayList<SearchYogaData>> {
    public final SearchActivity activity;

    public SearchYogaCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onFailure(Call<ArrayList<SearchYogaData>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (!call.isCanceled()) {
            AppUtils.INSTANCE.showLoading(this.activity, false);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<SearchYogaData>> call, Response<ArrayList<SearchYogaData>> response) {

        if (ResponseUtils.validate(call, "call", response, "response") && !call.isCanceled()) {
            AppUtils instance = AppUtils.INSTANCE;
            SearchActivity searchActivity = this.activity;
            // The loader is hidden as soon as the response is valid, before the body is examined.
            instance.showLoading(searchActivity, false);
            ArrayList<SearchYogaData> body = response.body();
            Intrinsics.checkNotNull(body);
            // An empty body is treated as no data; otherwise the first element's status code
            // decides.
            CharSequence statusCode = body.isEmpty() ? null : body.get(0).getStatus_code();

            // Worked cases: an empty body gives false; a first element whose status_code is null
            // or "" keeps true; a non-empty code such as "400" sets it to false below.
            boolean result = !body.isEmpty();

            if (statusCode != null) {
                if (statusCode.length() != 0) {
                    result = false;
                }
            }

            // An empty status code means the response carries results
            if (result) {
                ArrayList<SearchYogaData> yogaSearch = AppUtils.yogaSearchResults;
                yogaSearch.clear();
                // Retrofit's body() returns the same stored body again, and its items are copied
                // into the shared list so the adapter below works over AppUtils.yogaSearchResults.
                ArrayList<SearchYogaData> body2 = response.body();
                Intrinsics.checkNotNull(body2);
                yogaSearch.addAll(body2);

                boolean result2 = true;

                // This branch is reached only with a non-empty body, and the shared list now holds
                // that body, so the adapter is set on every pass through here.
                if (yogaSearch != null) {
                    result2 = yogaSearch.isEmpty();
                }

                if (!result2) {
                    RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(R.id.searchRecyclerView);
                    SearchActivity searchActivity2 = this.activity;
                    recyclerView.setAdapter(new SearchYogaAdapter(searchActivity2, yogaSearch, new SearchYogaClickHandler(searchActivity2)));
                }
            } else if (!call.isCanceled()) {
                String string = searchActivity.getResources().getString(R.string.no_data_found_related_to_your_search);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.no_data_found_related_to_your_search)");
                AppUtils.INSTANCE.showToast(searchActivity, string);
            }
        }
    }
}
