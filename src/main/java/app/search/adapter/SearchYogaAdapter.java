/*
 * RecyclerView adapter for yoga search results. Each row is a data-bound layout holding one
 * SearchYogaData. A tap on a row passes that item's id, as text, to the callback supplied at
 * construction, and the caller decides what happens next. The adapter keeps the list and context
 * exactly as passed in and has no selection state of its own.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.SearchYogaData;

import app.databinding.SearchYogaBindingBase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchYogaAdapter extends RecyclerView.Adapter<SearchYogaAdapter.YogaViewHolder> {

    /**
     * Called once per row tap with the tapped item's id as text. The adapter never reads its
     * return value.
     */
    @NotNull
    public final Function1<String, Unit> onItemSelected;
    @NotNull
    public Context context;
    /**
     * Stored by reference. getItemCount and onBindViewHolder read it directly, so positions map
     * one-to-one onto list indexes.
     */
    @NotNull
    public final ArrayList<SearchYogaData> yogaItems;

    public SearchYogaAdapter(
            @NotNull Context context,
            @NotNull ArrayList<SearchYogaData> list,
            @NotNull Function1<? super String, Unit> listener
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        yogaItems = list;
        // The cast narrows the wildcard type. It holds because a function that accepts any
        // supertype of String also accepts a String.
        onItemSelected = (Function1<String, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return yogaItems.size();
    }

    @NonNull
    @NotNull
    @Override
    public SearchYogaAdapter.YogaViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The search_yoga_adapter layout is inflated with attachToRoot false, because RecyclerView
        // attaches each row itself.
        SearchYogaBindingBase searchYogaAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.search_yoga_adapter,
                parent,
                false
        );
        return new SearchYogaAdapter.YogaViewHolder(searchYogaAdapterBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull final YogaViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchYogaData searchYogaData = yogaItems.get(position);
        Intrinsics.checkNotNullExpressionValue(searchYogaData, "list[position]");
        holder.bind(searchYogaData);
    }

    public final class YogaViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SearchYogaBindingBase binding;

        public YogaViewHolder(SearchYogaBindingBase searchYogaAdapterBinding) {
            super(searchYogaAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(searchYogaAdapterBinding, "searchYogaAdapterBinding");
            binding = searchYogaAdapterBinding;
        }

        public void bind(@NotNull SearchYogaData searchYogaData) {
            Intrinsics.checkNotNullParameter(searchYogaData, "searchYogaData");
            binding.setSearchYoga(searchYogaData);
            // The holder becomes the binding's handler object, and onViewClick is its public entry
            // for row taps.
            binding.setHandler(this);
            // Flushing now gives the row its data before it is measured, instead of on the next
            // frame.
            binding.executePendingBindings();
        }

        // A tapped row hands its yoga id to the listener
        public final void onViewClick(SearchYogaData searchYogaData) {
            Intrinsics.checkNotNullParameter(searchYogaData, "searchYogaData");
            // The id is converted to text before the call. For example, id 7 reaches the listener
            // as "7".
            onItemSelected.invoke(String.valueOf(searchYogaData.getId()));
        }
    }
}
