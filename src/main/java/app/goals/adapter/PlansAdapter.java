/*
 * Shows each PlansDataClassNew as a data-bound row with a title, an inner list and a button. The
 * holder is handed to the layout as its view model. A row titled "All Plans" hides all three of
 * those views. PlanCallback feeds it the shared AppUtils.plans.
 */
package app.goals.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;

import com.garnero.app.R;
import com.garnero.app.model.PlansDataClassNew;

import app.databinding.PlansBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class PlansAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, stored as passed and read on every bind.
     */
    public final ArrayList<PlansDataClassNew> items;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NotNull final ViewGroup parent, final int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The last argument is a text label for ResponseUtils.inflate; the cast assumes this
        // layout is bound to PlansBinding.
        final PlansBinding myGarneroPlansAdapterBinding = (PlansBinding) ResponseUtils.inflate(context, R.layout.my_garnero_plans_adapter, parent, false, "" +
                "inflate(\n" +
                "            LayoutInflater.from(context), R.layout.my_garnero_plans_adapter, parent, false\n" +
                "        )");
        return new PlansViewHolder(myGarneroPlansAdapterBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        PlansViewHolder plansViewHolder = (PlansViewHolder) holder;

        final PlansDataClassNew plansDataClass = items.get(position);
        Intrinsics.checkNotNullExpressionValue(plansDataClass, "list[position]");
        Intrinsics.checkNotNullParameter(plansDataClass, "plansDataClass");

        final PlansBinding binding = plansViewHolder.binding;
        binding.setPlans(plansDataClass);
        binding.setViewModel(plansViewHolder);
        // Bound values are applied at once so the visibility changes below are set after them.
        binding.executePendingBindings();
        // The match ignores case, so "all plans" and "ALL PLANS" also hide the title, inner list
        // and button.
        if (StringsKt.equals(plansDataClass.getTitle(), "All Plans", true)) {
            binding.titleText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.button.setVisibility(View.GONE);
        }
    }

    public PlansAdapter(final Context context, final ArrayList<PlansDataClassNew> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    /**
     * Keeps the row's binding; it is handed to the layout as its view model.
     */
    public final class PlansViewHolder extends RecyclerView.ViewHolder {
        public final PlansBinding binding;

        public PlansViewHolder(final PlansBinding myGarneroPlansAdapterBinding) {
            super(myGarneroPlansAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(myGarneroPlansAdapterBinding, "myGarneroPlansAdapterBinding");
            binding = myGarneroPlansAdapterBinding;
        }
    }
}
