package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.FilterItemBindingBase;
import com.garnero.app.model.FilterDataClass;

import java.util.ArrayList;

import m.q.b.Intrinsics;

/**
 * List of one category's options; a selected option is drawn with the selected background, white
 * text and a tick.
 */
public final class FilteredAdapter extends RecyclerView.e {

    public Context context;
    public final ArrayList<FilterDataClass.FilterData> items;

    public FilteredAdapter(Context context, ArrayList<FilterDataClass.FilterData> list) {
        Intrinsics.e(context, "context");
        Intrinsics.e(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.b0 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.e(viewGroup, "parent");
        Object inflated = i.a.b.a.a.T(this.context, R.layout.filtered_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.filtered_adapter,\n            parent,\n            false\n        )");
        return new FilteredViewHolder((FilterItemBindingBase) inflated);
    }

    @Override
    public void onBindViewHolder(RecyclerView.b0 holder, int position) {
        FilteredViewHolder filteredViewHolder = (FilteredViewHolder) holder;
        Intrinsics.e(filteredViewHolder, "holder");
        Object item = this.items.get(position);
        Intrinsics.d(item, "list[position]");
        FilterDataClass.FilterData filterData = (FilterDataClass.FilterData) item;
        Intrinsics.e(filterData, "liveDataClass");
        filteredViewHolder.binding.setFilterData(filterData);
        filteredViewHolder.binding.setPresenter(filteredViewHolder);
        filteredViewHolder.binding.d();
        Boolean isSelected = filterData.isSelected();
        // A null selection flag throws here.
        Intrinsics.c(isSelected);
        if (isSelected) {
            // Both branches set all three looks, so a recycled row never keeps the previous row's
            // style.
            filteredViewHolder.binding.titleView.setBackgroundResource(R.drawable.time_selected_bg);
            filteredViewHolder.binding.titleView.setTextColor(Color.parseColor("#ffffff"));
            filteredViewHolder.binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
            return;
        }
        filteredViewHolder.binding.titleView.setBackgroundResource(R.drawable.filter_unselect_bg);
        filteredViewHolder.binding.titleView.setTextColor(Color.parseColor("#000000"));
        filteredViewHolder.binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public final class FilteredViewHolder extends RecyclerView.b0 {

        public final FilterItemBindingBase binding;

        public FilteredViewHolder(FilterItemBindingBase filterItemBindingBase) {
            super(filterItemBindingBase.c);
            Intrinsics.e(FilteredAdapter.this, "this$0");
            Intrinsics.e(filterItemBindingBase, "filteredAdapterBinding");
            this.binding = filterItemBindingBase;
        }
    }
}
