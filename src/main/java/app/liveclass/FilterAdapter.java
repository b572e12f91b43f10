/*
 * Lists filter categories. Each row shows the category title and a comma-separated summary of the
 * options selected for it in the shared AppUtils.filterOptions. Rows come from the constructor
 * list, while selections are looked up separately by matching titles exactly.
 */
package app.liveclass;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.FilterDataClass;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public final ArrayList<FilterDataClass.Filter> filters;

    public FilterAdapter(Context context, ArrayList<FilterDataClass.Filter> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        // The context is only null-checked and is not kept.
        filters = list;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FilterDataClass.Filter task = filters.get(position);
        Intrinsics.checkNotNullExpressionValue(task, "list[position]");
        FilterDataClass.Filter filterData = task;
        Intrinsics.checkNotNullParameter(filterData, "task");
        holder.titleText.setText(filterData.getTitle());
        // Cleared first because a recycled holder still shows the previous row's summary.
        holder.filterText.setText("");
        for (FilterDataClass.Filter filterData2 : AppUtils.filterOptions) {
            // Titles match case-sensitively. If several option groups share a title, the last one
            // with selections sets the text.
            if (StringsKt.equals(filterData2.getTitle(), filterData.getTitle(), false)) {
                ArrayList addItems = new ArrayList();
                ArrayList<FilterDataClass.FilterData> filterData3 = filterData2.getFilterData();
                // A matching group must have a non-null option list, and each option needs a
                // non-null selected flag, plus a non-null name when selected, or binding throws.
                Intrinsics.checkNotNull(filterData3);
                for (FilterDataClass.FilterData filterData4 : filterData3) {
                    Boolean selected = filterData4.isSelected();
                    Intrinsics.checkNotNull(selected);
                    if (selected) {
                        String name = filterData4.getName();
                        Intrinsics.checkNotNull(name);
                        addItems.add(name);
                    }
                }
                // With no selections filterText keeps the empty text set above.
                if (!addItems.isEmpty()) {
                    // ArrayList.toString gives "[Hindi, English]". Removing one leading and one
                    // trailing bracket leaves "Hindi, English".
                    String addString = addItems.toString();
                    Intrinsics.checkNotNullExpressionValue(addString, "addItems.toString()");
                    String addString1 = StringsKt.removePrefix(addString, "[");
                    String addString2 = StringsKt.removeSuffix(addString1, "]");
                    holder.filterText.setText(addString2);
                }
            }
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_filter_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Holds the title and summary views found in the live_class_filter_adapter layout.
     */
    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView filterText;
        public final MaterialTextView titleText;

        public FilterViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            titleText = itemView.findViewById(R.id.type);
            filterText = itemView.findViewById(R.id.filter);
            LinearLayoutCompat linearLayoutCompat = itemView.findViewById(R.id.constraint);
        }
    }
}
