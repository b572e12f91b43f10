/*
 * Shows subscription plans in a RecyclerView, one row per entry of the list given to the
 * constructor. The adapter holds that list itself rather than a copy. Each row is bound from one
 * plan and styled as selected when the plan's id equals selectedId. Each row is also given a
 * PlanSelectListener built from this adapter and that plan.
 */
package app.subscription;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.ConstraintGuidelinesBinding;
import com.garnero.app.model.SubscriptionDataClass;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [androidx.recyclerview.widget.RecyclerView.Adapter] that is used to display
 * list of available plans.
 */
public final class PlansAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public Context context;
    public final ArrayList<SubscriptionDataClass.SubscriptionData> plans;
    public final Function8<String, String, String, String, String, String, String,
            SubscriptionDataClass.SubscriptionData, Unit> onPlanClick;
    /**
     * Id of the highlighted plan; it starts empty and is compared with each plan id during
     * binding.
     */
    public String selectedId;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        final SubscriptionDataClass.SubscriptionData item = this.plans.get(position);
        final boolean isSelected = Intrinsics.areEqual(PlansAdapter.this.selectedId, item.getId());
        // A set isDarkTheme flag also forces the selected styling, and it is cleared at once, so
        // it affects only the next row bound, not every row.
        if (isSelected || AppUtils.isDarkTheme) {
            AppUtils.isDarkTheme = false;
            // Selected rows get the selected background with black price and strike-price text;
            // other rows get the plain background with colorPrimaryDark text.
            holder.binding.root.setBackground(ContextCompat.getDrawable(this.context, R.drawable.subscription_selected_background));
            final int color = this.context.getColor(R.color.black_text_color);
            holder.binding.nameLabel.setTextColor(color);
            holder.binding.extraLabel.setTextColor(color);
        } else {
            holder.binding.root.setBackground(ContextCompat.getDrawable(this.context, R.drawable.subscription_background));
            final int color = this.context.getColor(R.color.colorPrimaryDark);
            holder.binding.nameLabel.setTextColor(color);
            holder.binding.extraLabel.setTextColor(color);
        }
        holder.binding.unitLabel.setText(item.getTitle());
        holder.binding.nameLabel.setText(item.getAmount());
        holder.binding.extraLabel.setText(item.getStrikeAmount());
        holder.binding.valueLabel.setText(item.getPeriod());
        // The discount text is appended as is, so a value of "20%" shows "20% OFF".
        holder.binding.subLabel.setText(item.getDiscountPercent() + " OFF");
        // 0 and 8 are View.VISIBLE and View.GONE, so the popular badge takes no space unless
        // getPopular() is true; a null value also hides it, since areEqual(null, true) is false.
        holder.binding.topLabel.setVisibility(Intrinsics.areEqual(item.getPopular(), true) ? 0 : 8);
        // A new listener is set on every bind, so a recycled row reacts for the plan it now shows.
        holder.binding.root.setOnClickListener(new PlanSelectListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each new holder wraps a binding inflated from the subscription_plan_item layout for the
        // given parent.
        return new PlanViewHolder((ConstraintGuidelinesBinding) ResponseUtils.inflate(this.context, R.layout.subscription_plan_item, parent, false, "inflate(\n            LayoutInflater.from(context), R.layout.subscription_plan_item, parent, false\n        )"));
    }

    public PlansAdapter(Context context, ArrayList<SubscriptionDataClass.SubscriptionData> list, Function8<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super SubscriptionDataClass.SubscriptionData, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.plans = list;
        // This is an unchecked cast from the wildcard-typed listener, so no type check happens at
        // run time.
        this.onPlanClick = (Function8<String, String, String, String, String, String, String, SubscriptionDataClass.SubscriptionData, Unit>) listener;
        this.selectedId = "";
    }

    @Override
    public int getItemCount() {
        return this.plans.size();
    }

    /**
     * A view holder that holds the view of each plan.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintGuidelinesBinding binding;

        /**
         * The holder keeps the binding so binding code reaches the row's views without lookups.
         */
        public PlanViewHolder(ConstraintGuidelinesBinding subscriptionAdapterV2Binding) {
            super(subscriptionAdapterV2Binding.getRoot());
            Intrinsics.checkNotNullParameter(PlansAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(subscriptionAdapterV2Binding, "subscriptionAdapterV2Binding");
            this.binding = subscriptionAdapterV2Binding;
        }
    }
}
