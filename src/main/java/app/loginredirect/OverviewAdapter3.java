/*
 * Binds a list of overview entries to RecyclerView rows through data binding. onCreateViewHolder
 * inflates the row layout into a ProgramOverviewBinding3 and wraps it in an OverviewViewHolder;
 * onBindViewHolder sets the entry at the position and the holder as presenter on that binding. The
 * list passed to the constructor is stored as it is, not copied.
 */
package app.loginredirect;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.databinding.ProgramOverviewBinding3;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OverviewAdapter3 extends RecyclerView.Adapter {
    public  Context context;
    public final ArrayList<ProgramDetailsDataClass.Overview> overviews;

    /**
     * The row count follows the stored list's current size.
     */
    public final int getItemCount() {
        return this.overviews.size();
    }

    /**
     * executePendingBindings applies the new values immediately, so a recycled row does not show
     * the previous entry while it is laid out.
     */
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        OverviewViewHolder holder = (OverviewViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.overviews.get(position );
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        ProgramDetailsDataClass.Overview programDetailsDataClass = (ProgramDetailsDataClass.Overview) item;
        Intrinsics.checkNotNullParameter(programDetailsDataClass, "programDetailsDataClass");

        holder.binding.setOverview(programDetailsDataClass);
        holder.binding.setPresenter(holder);
        holder.binding.executePendingBindings();
    }


    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast requires the layout to generate ProgramOverviewBinding3; any other binding
        // class throws ClassCastException here.
        ProgramOverviewBinding3 yourYogisTitleAdapterBinding = (ProgramOverviewBinding3) ResponseUtils.inflate(
                this.context,
                R.layout.your_yogis_title_adapter,
                parent,
                false,
                "inflate(\n            LayoutInflater.from(context), R.layout.your_yogis_title_adapter, parent, false\n        )"
        );
        return new OverviewViewHolder(yourYogisTitleAdapterBinding);
    }

    public OverviewAdapter3(@NotNull Context context, @NotNull ArrayList<ProgramDetailsDataClass.Overview> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.overviews = list;
    }

    /**
     * Keeps the row's binding, so each bind can update the row without looking up views again.
     */
    public final class OverviewViewHolder extends RecyclerView.ViewHolder {
        public final ProgramOverviewBinding3 binding;
        public OverviewViewHolder(@NotNull ProgramOverviewBinding3 yourYogisTitleAdapterBinding) {
            super(yourYogisTitleAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(yourYogisTitleAdapterBinding, "yourYogisTitleAdapterBinding");
            this.binding = yourYogisTitleAdapterBinding;
        }
    }
}
