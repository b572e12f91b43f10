package app.filter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.FilterItemBinding;
import com.garnero.app.model.FilterDataClass;
import app.util.AppUtils;

import java.util.ArrayList;

import m.Unit;
import m.q.a.Function1;
import m.q.b.Intrinsics;
import m.v.e;

/**
 * List of filter categories; each row shows which options are currently selected.
 */
public final class FilterAdapter extends RecyclerView.e {

    public Context context;
    public final ArrayList<FilterDataClass.Filter> items;
    public Function1<? super String, Unit> listener;


    public FilterAdapter(Context context, ArrayList<FilterDataClass.Filter> liveDataClasses, Function1<? super String, Unit> listener) {
        Intrinsics.e(context, "context");
        Intrinsics.e(liveDataClasses, "list");
        Intrinsics.e(listener, "listener");
        this.context = context;
        this.items = liveDataClasses;
        this.listener = listener;
    }

    @Override
    public RecyclerView.b0 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.e(viewGroup, "parent");
        Object inflated = i.a.b.a.a.T(this.context, R.layout.filter_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.filter_adapter,\n            parent,\n            false\n        )");
        return new FilterViewHolder((FilterItemBinding) inflated);
    }


    @Override
    public void onBindViewHolder(RecyclerView.b0 holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        Intrinsics.e(filterViewHolder, "holder");
        Object item = this.items.get(position);
        Intrinsics.d(item, "list[position]");
        FilterDataClass.Filter filter = (FilterDataClass.Filter) item;
        Intrinsics.e(filter, "liveDataClass");
        filterViewHolder.binding.setFilter(filter);
        filterViewHolder.binding.setFilterPresenter(filterViewHolder);
        filterViewHolder.binding.d();

        AppUtils instance = AppUtils.INSTANCE;
        // The selected state comes from the shared AppUtils.filterOptions, not from this row's
        // item, so each row matches its entry by title.
        for (FilterDataClass.Filter filter1 : AppUtils.filterOptions) {
            // Titles are compared case-sensitively; a null title on either side also matches a
            // null.
            if (e.e(filter1.getTitle(), filter.getTitle(), false, 2)) {
                ArrayList<String> selectedNames = new ArrayList<>();
                ArrayList<FilterDataClass.FilterData> filterData = filter1.getFilterData();
                Intrinsics.c(filterData);
                ArrayList<FilterDataClass.FilterData> dataList = filterData;
                for (FilterDataClass.FilterData data : dataList) {
                    Boolean isSelected = data.isSelected();
                    // A null selection flag throws.
                    Intrinsics.c(isSelected);
                    if (isSelected) {
                        String name = data.getName();
                        Intrinsics.c(name);
                        selectedNames.add(name);
                    }
                }
                // With no selections the label keeps its old text, which a recycled row may carry
                // over.
                if (!selectedNames.isEmpty()) {
                    String text = selectedNames.toString();
                    Intrinsics.d(text, "addItems.toString()");
                    // Strips the list brackets, so names "Yoga" and "Flow" show as "Yoga, Flow".
                    String withoutPrefix = e.r(text, "[");
                    String valueText = e.s(withoutPrefix, "]");
                    filterViewHolder.binding.labelView.setText(valueText);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class FilterViewHolder extends RecyclerView.b0 {

        public final FilterItemBinding binding;

        public FilterViewHolder(FilterItemBinding filterItemBinding) {
            super(filterItemBinding.c);
            Intrinsics.e(FilterAdapter.this, "this$0");
            Intrinsics.e(filterItemBinding, "filterAdapterBinding");
            this.binding = filterItemBinding;
        }
    }
}
