/*
 * Handles the live-class search reply. A valid, uncancelled response replaces the contents of the
 * shared AppUtils.liveSearchResults with the body. An empty reply shows the noData message.
 * Otherwise only searchLiveRecyclerView is shown, with a SearchLiveTitleAdapter over the groups,
 * and that adapter is also stored in the activity's searchLiveAdapter field. A failure hides the
 * loader only when the call was not cancelled.
 */
package app.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.SearchLiveData;
import com.garnero.app.search.SearchActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class SearchLiveCallback implements Callback<ArrayList<SearchLiveData>> {
    public final SearchActivity activity;

    public SearchLiveCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onFailure(Call<ArrayList<SearchLiveData>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (!call.isCanceled()) {
            AppUtils.INSTANCE.showLoading(this.activity, false);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<SearchLiveData>> call, Response<ArrayList<SearchLiveData>> response) {
        // Invalid or cancelled responses return before the loader or the shared list is touched.
        if (!ResponseUtils.validate(call, "call", response, "response") || call.isCanceled()) {
            return;
        }
        AppUtils.INSTANCE.showLoading(this.activity, false);
        ArrayList<SearchLiveData> list = AppUtils.liveSearchResults;
        // The list is cleared and filled in place, so an adapter built on it keeps seeing this
        // same shared object after later searches refill it.
        list.clear();
        ArrayList<SearchLiveData> body = response.body();
        Intrinsics.checkNotNull(body);
        list.addAll(body);
        // For an empty reply, only popular and searchRecyclerView are hidden and noData is shown;
        // the live and multiple lists keep their previous visibility.
        if (list.isEmpty()) {
            ((MaterialTextView) this.activity.findViewById(R.id.popular)).setVisibility(View.GONE);
            ((RecyclerView) this.activity.findViewById(R.id.searchRecyclerView)).setVisibility(View.GONE);
            ((MaterialTextView) this.activity.findViewById(R.id.noData)).setVisibility(View.VISIBLE);
            return;
        }
        ((MaterialTextView) this.activity.findViewById(R.id.noData)).setVisibility(View.GONE);
        ((RecyclerView) this.activity.findViewById(R.id.searchRecyclerView)).setVisibility(View.GONE);
        ((MaterialTextView) this.activity.findViewById(R.id.popular)).setVisibility(View.GONE);
        ((RecyclerView) this.activity.findViewById(R.id.searchLiveRecyclerView)).setVisibility(View.VISIBLE);
        ((RecyclerView) this.activity.findViewById(R.id.searchMultipleRecyclerView)).setVisibility(View.GONE);
        SearchActivity searchActivity = this.activity;
        // The new adapter is kept on the activity as well as being set on the list, so both refer
        // to the same instance.
        searchActivity.searchLiveAdapter = new SearchLiveTitleAdapter(searchActivity, list);
        ((RecyclerView) this.activity.findViewById(R.id.searchLiveRecyclerView)).setAdapter(this.activity.searchLiveAdapter);
    }
}
