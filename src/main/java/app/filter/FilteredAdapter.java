/*
 * Shows each filter option as a row and styles its name view by whether the option is selected.
 * Each row's binding receives its option and its view holder as presenter, and the bindings are
 * applied before the styling. Selected rows get the selected background, white text and a tick
 * icon at the end. Other rows get the unselected background, black text and no icon.
 */
package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.FilterItemBindingBase;
import com.garnero.app.model.FilterDataClass;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FilteredAdapter extends RecyclerView.Adapter {

    public Context context;
    public final ArrayList<FilterDataClass.FilterData> items;

    public FilteredAdapter(Context context, ArrayList<FilterDataClass.FilterData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Object inflated = ResponseUtils.inflate(this.context, R.layout.filtered_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.filtered_adapter,\n            parent,\n            false\n        )");
        // The inflated object is cast to FilterItemBindingBase, so R.layout.filtered_adapter must
        // produce that binding type.
        return new FilteredViewHolder((FilterItemBindingBase) inflated);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilteredViewHolder filteredViewHolder = (FilteredViewHolder) holder;
        Intrinsics.checkNotNullParameter(filteredViewHolder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        FilterDataClass.FilterData filterData = (FilterDataClass.FilterData) item;
        Intrinsics.checkNotNullParameter(filterData, "liveDataClass");
        filteredViewHolder.binding.setFilterData(filterData);
        filteredViewHolder.binding.setPresenter(filteredViewHolder);
        // Runs the pending bindings now so the styling below is applied after the bound values.
        filteredViewHolder.binding.executePendingBindings();
        Boolean isSelected = filterData.isSelected();
        // Throws if the option's selected flag is null.
        Intrinsics.checkNotNull(isSelected);
        // Both branches set background, text colour and icon, so a recycled row never keeps the
        // previous row's styling.
        if (isSelected) {
            filteredViewHolder.binding.name.setBackgroundResource(R.drawable.time_selected_bg);
            filteredViewHolder.binding.name.setTextColor(Color.parseColor("#ffffff"));
            // The zeros mean no drawable on the left, top or bottom, leaving only the tick on the
            // right.
            filteredViewHolder.binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
            return;
        }
        filteredViewHolder.binding.name.setBackgroundResource(R.drawable.filter_unselect_bg);
        filteredViewHolder.binding.name.setTextColor(Color.parseColor("#000000"));
        filteredViewHolder.binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public final class FilteredViewHolder extends RecyclerView.ViewHolder {

        public final FilterItemBindingBase binding;

        public FilteredViewHolder(FilterItemBindingBase filterItemBindingBase) {
            super(filterItemBindingBase.getRoot());
            Intrinsics.checkNotNullParameter(FilteredAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(filterItemBindingBase, "filteredAdapterBinding");
            this.binding = filterItemBindingBase;
        }

        /**
         * Gives callers the row's binding.
         */
        public final FilterItemBindingBase getBinding() {
            return binding;
        }
    }
}
