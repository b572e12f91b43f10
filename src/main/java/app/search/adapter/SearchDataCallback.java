/*
 * Handles the Retrofit reply for a plain search. A valid, uncancelled response refills the shared
 * AppUtils.searchResults list with the body. If anything came back, it shows searchRecyclerView
 * and the popular label, hides the live and multiple lists, and installs a SearchDataAdapter whose
 * clicks go to a SearchClickHandler. A failure only hides the loading indicator, and only when the
 * call was not cancelled.
 */
package app.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.SearchDataClass;
import com.garnero.app.search.SearchActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SearchDataCallback implements Callback<ArrayList<SearchDataClass>> {
    public final SearchActivity activity;

    public SearchDataCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onFailure(Call<ArrayList<SearchDataClass>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A cancelled call leaves the loading indicator as it is.
        if (!call.isCanceled()) {
            AppUtils.INSTANCE.showLoading(this.activity, false);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<SearchDataClass>> call, Response<ArrayList<SearchDataClass>> response) {
        // Invalid or cancelled responses return before the loader is hidden, and the previous
        // contents of the shared list stay as they were.
        if (!ResponseUtils.validate(call, "call", response, "response") || call.isCanceled()) {
            return;
        }
        AppUtils.INSTANCE.showLoading(this.activity, false);
        ArrayList<SearchDataClass> list = AppUtils.searchResults;
        // The static list is cleared and refilled in place, so the adapter created below shares
        // the same object with everything else that reads AppUtils.searchResults.
        list.clear();
        ArrayList<SearchDataClass> body = response.body();
        Intrinsics.checkNotNull(body);
        list.addAll(body);
        // An empty result changes no view and installs no adapter, so whichever list was visible
        // before stays on screen.
        if (!list.isEmpty()) {
            ((RecyclerView) this.activity.findViewById(R.id.searchRecyclerView)).setVisibility(View.VISIBLE);
            ((RecyclerView) this.activity.findViewById(R.id.searchMultipleRecyclerView)).setVisibility(View.GONE);
            ((MaterialTextView) this.activity.findViewById(R.id.popular)).setVisibility(View.VISIBLE);
            ((RecyclerView) this.activity.findViewById(R.id.searchLiveRecyclerView)).setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(R.id.searchRecyclerView);
            SearchActivity searchActivity = this.activity;
            recyclerView.setAdapter(new SearchDataAdapter(searchActivity, list, new SearchClickHandler(searchActivity)));
        }
    }
}
