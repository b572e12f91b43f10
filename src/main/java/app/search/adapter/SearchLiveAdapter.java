/*
 * Lists the live classes inside one live search group, binding each row from a
 * SearchLiveData.LiveResult through the search_live_adapter layout. SearchLiveTitleAdapter creates
 * one of these adapters per group and sets it on that group's nested list. Each binding receives
 * its result and its holder as livePresenter. The holder's enrollInLiveClass opens
 * LiveClassEnrollActivity for a given result.
 */
package app.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.garnero.app.R;
import app.databinding.SearchLiveItemBinding;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.SearchLiveData;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchLiveAdapter extends RecyclerView.Adapter {

    /**
     * The group's live_result list, held by reference; its size is the row count.
     */
    public final ArrayList<SearchLiveData.LiveResult> items;
    public Context context;

    public SearchLiveAdapter(Context context, ArrayList<SearchLiveData.LiveResult> arrayList) {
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
        SearchLiveViewHolder liveViewHolder = (SearchLiveViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(liveViewHolder, "holder");
        Object object = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "list[position]");
        SearchLiveData.LiveResult searchLiveData = (SearchLiveData.LiveResult) object;
        Intrinsics.checkNotNullParameter(searchLiveData, "searchLiveData");
        liveViewHolder.binding.setLiveResult(searchLiveData);
        // The holder is set as presenter so the row's binding expressions can call
        // enrollInLiveClass for that row's own result.
        liveViewHolder.binding.setLivePresenter(liveViewHolder);
        liveViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchLiveItemBinding searchLiveAdapterBinding = (SearchLiveItemBinding) ResponseUtils.inflate(context, R.layout.search_live_adapter, parent, false,
                "inflate(\n" +
                        "            LayoutInflater.from(context), R.layout.search_live_adapter, parent, false\n" +
                        "        )");
        return new SearchLiveViewHolder(searchLiveAdapterBinding);
    }

    public final class SearchLiveViewHolder extends RecyclerView.ViewHolder {
        public final SearchLiveItemBinding binding;

        public SearchLiveViewHolder(SearchLiveItemBinding searchLiveAdapterBinding) {
            super(searchLiveAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(searchLiveAdapterBinding, "searchLiveAdapterBinding");
            this.binding = searchLiveAdapterBinding;
        }

        /**
         * Starts the activity with this adapter's context, which is the one SearchLiveTitleAdapter
         * passed in. The id goes through String.valueOf, so an id of 42 is sent as the extra
         * "value" = "42".
         */
        public final void enrollInLiveClass(SearchLiveData.LiveResult searchLiveData) {
            Intrinsics.checkNotNullParameter(searchLiveData, "searchLiveData");
            // entryPoint is set before the launch, as in the search click handlers, so the new
            // screen starts with "Search" already recorded.
            AppUtils.entryPoint = "Search";
            context.startActivity(new Intent(context, LiveClassEnrollActivity.class)
                    .putExtra("value", String.valueOf(searchLiveData.getId())));
        }
    }
}
