/*
 * Shows one row per filter category from the given list. Each row's binding receives its category
 * and its view holder as presenter, and the holder's presenterUpdate passes the category title to
 * the screen's listener. While binding a row, the adapter looks up categories with the same title
 * in AppUtils.filterOptions. If any of their options are selected, it writes those options' names,
 * comma-separated, into the row's title view.
 */
package app.filter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.FilterItemBinding;
import com.garnero.app.model.FilterDataClass;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilterAdapter extends RecyclerView.Adapter {

    public Context context;
    public final ArrayList<FilterDataClass.Filter> items;
    /**
     * Receives the title of the category whose row was clicked.
     */
    public Function1<? super String, Unit> listener;


    public FilterAdapter(Context context, ArrayList<FilterDataClass.Filter> liveDataClasses, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(liveDataClasses, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = liveDataClasses;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Object inflated = ResponseUtils.inflate(this.context, R.layout.filter_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.filter_adapter,\n            parent,\n            false\n        )");
        // The inflated object is cast to FilterItemBinding, so R.layout.filter_adapter must
        // produce that binding type.
        return new FilterViewHolder((FilterItemBinding) inflated);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        Intrinsics.checkNotNullParameter(filterViewHolder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        FilterDataClass.Filter filter = (FilterDataClass.Filter) item;
        Intrinsics.checkNotNullParameter(filter, "liveDataClass");
        filterViewHolder.binding.setFilter(filter);
        filterViewHolder.binding.setFilterPresenter(filterViewHolder);
        // Applies the bound values immediately, before the loop below may overwrite the title
        // view's text.
        filterViewHolder.binding.executePendingBindings();

        for (FilterDataClass.Filter filter1 : AppUtils.filterOptions) {
            // Matching is case-sensitive. If several entries share the title, each one is checked,
            // and the last one with selections sets the text.
            if (StringsKt.equals(filter1.getTitle(), filter.getTitle(), false)) {
                ArrayList<String> selectedNames = new ArrayList<>();
                ArrayList<FilterDataClass.FilterData> filterData = filter1.getFilterData();
                Intrinsics.checkNotNull(filterData);
                ArrayList<FilterDataClass.FilterData> dataList = filterData;
                for (FilterDataClass.FilterData data : dataList) {
                    Boolean isSelected = data.isSelected();
                    // Throws if an option's selected flag is null.
                    Intrinsics.checkNotNull(isSelected);
                    if (isSelected) {
                        String name = data.getName();
                        Intrinsics.checkNotNull(name);
                        selectedNames.add(name);
                    }
                }
                // With no selections, the title view keeps the bound text. For example, selected
                // "Yoga" and "HIIT" give "[Yoga, HIIT]", which is trimmed to "Yoga, HIIT".
                if (!selectedNames.isEmpty()) {
                    String text = selectedNames.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "addItems.toString()");
                    String withoutPrefix = StringsKt.removePrefix(text, "[");
                    String valueText = StringsKt.removeSuffix(withoutPrefix, "]");
                    filterViewHolder.binding.titleView.setText(valueText);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final FilterItemBinding binding;

        public FilterViewHolder(FilterItemBinding filterItemBinding) {
            super(filterItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(FilterAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(filterItemBinding, "filterAdapterBinding");
            this.binding = filterItemBinding;
        }

        // A row click hands the category title to the screen's listener.
        public final void presenterUpdate(FilterDataClass.Filter filter) {
            // String.valueOf turns a null title into the string "null" rather than passing null.
            listener.invoke(String.valueOf(filter.getTitle()));
        }
    }
}
