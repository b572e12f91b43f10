/*
 * Shows live search results as titled groups, one SearchLiveData per row, using the
 * search_live_title_adapter layout. Each row's status code decides its content. "200" fills the
 * row's nested typeList with a SearchLiveAdapter over the group's live_result and shows the title.
 * "400" hides the list, the title and the no-result view, and writes the group's message into the
 * no-result text. SearchLiveCallback supplies the outer list from AppUtils.liveSearchResults.
 */
package app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.garnero.app.R;
import app.databinding.SearchResultBindingBase;
import com.garnero.app.model.SearchLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchLiveTitleAdapter extends RecyclerView.Adapter {

    public final ArrayList<SearchLiveData> items;
    public Context context;

    public SearchLiveTitleAdapter(Context context, ArrayList<SearchLiveData> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchLiveTitleViewHolder titleViewHolder = (SearchLiveTitleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(titleViewHolder, "holder");
        Object object = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "list[position]");
        SearchLiveData searchLiveData = (SearchLiveData) object;
        Intrinsics.checkNotNullParameter(searchLiveData, "searchLiveData");
        // The binding is applied and executed before the status branch, so the manual visibility
        // and text changes below come after the layout's own expressions have run.
        titleViewHolder.binding.setSearchData(searchLiveData);
        titleViewHolder.binding.setPresenter(titleViewHolder);
        titleViewHolder.binding.executePendingBindings();
        // The status is compared as a string. Any value other than "200" or "400", for example
        // "500" or null, matches neither branch and leaves the row's views as its last bind set
        // them.
        if (Intrinsics.areEqual(searchLiveData.getStatusCode(), "200")) {
            RecyclerView recyclerView = titleViewHolder.binding.typeList;
            Context context = this.context;
            ArrayList<SearchLiveData.LiveResult> live_result = searchLiveData.getLive_result();
            // A "200" group must carry a non-null live_result; a null list throws here.
            Intrinsics.checkNotNull(live_result);
            // A new nested adapter is created on every bind, so a recycled row shows only the
            // group it is now bound to.
            recyclerView.setAdapter(new SearchLiveAdapter(context, live_result));
            titleViewHolder.binding.typeList.setVisibility(View.VISIBLE);
            titleViewHolder.binding.noSearchResultView.setVisibility(View.GONE);
            titleViewHolder.binding.titleView.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(searchLiveData.getStatusCode(), "400")) {
            titleViewHolder.binding.typeList.setVisibility(View.GONE);
            titleViewHolder.binding.noSearchResultView.setVisibility(View.GONE);
            titleViewHolder.binding.titleView.setVisibility(View.GONE);
            titleViewHolder.binding.noSearchResultView.setText(searchLiveData.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchResultBindingBase searchLiveTitleAdapterBinding = (SearchResultBindingBase) ResponseUtils.inflate(context, R.layout.search_live_title_adapter, parent, false,
                "inflate(\n" +
                        "            LayoutInflater.from(context), R.layout.search_live_title_adapter, parent, false\n" +
                        "        )");
        return new SearchLiveTitleViewHolder(searchLiveTitleAdapterBinding);
    }

    public final class SearchLiveTitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * The inflated row binding; its typeList holds the nested SearchLiveAdapter.
         */
        public final SearchResultBindingBase binding;

        public SearchLiveTitleViewHolder(SearchResultBindingBase searchLiveTitleAdapterBinding) {
            super(searchLiveTitleAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(searchLiveTitleAdapterBinding, "searchLiveTitleAdapterBinding");
            this.binding = searchLiveTitleAdapterBinding;
        }
    }
}
