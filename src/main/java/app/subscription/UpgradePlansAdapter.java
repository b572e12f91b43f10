/*
 * Shows the upgrade plans as RecyclerView rows through a data-binding layout, one row per item in
 * the given list. Each row binds its plan and its own view holder as the handler, and the holder's
 * openAction forwards the plan's price, key and details to the Function3 listener supplied by the
 * caller. Popular plans reveal an extra label, and every row's title text is struck through.
 */
package app.subscription;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.SubscriptionBinding;
import com.garnero.app.model.UpgradeSubscriptionData;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlansAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list object itself is stored, so getItemCount and onBindViewHolder always read
     * its current contents.
     */
    public final ArrayList<UpgradeSubscriptionData.SubscriptionDetails> items;
    public final Function3<String, String, UpgradeSubscriptionData.SubscriptionDetails, Unit> listener;
    public Context context;

    // Methods
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {

        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // Get current data.
        UpgradeSubscriptionData.SubscriptionDetails upgradeSubscriptionData = items.get(i);
        Intrinsics.checkNotNullExpressionValue(upgradeSubscriptionData, "list[position]");
        Intrinsics.checkNotNullParameter(upgradeSubscriptionData, "upgradeSubscriptionData");

        // Binding data to UI.
        viewHolder.binding.setSubscription(upgradeSubscriptionData);
        // Setting the holder as handler makes openAction reachable from the layout;
        // executePendingBindings applies the bindings at once, so the views are current before the
        // visibility and paint changes below.
        viewHolder.binding.setHandler(viewHolder);
        viewHolder.binding.executePendingBindings();

        // Highlight most popular subscription plan.
        Boolean isPopular = upgradeSubscriptionData.isPopular();
        // checkNotNull throws if the plan has no popular flag, so every item must carry one.
        Intrinsics.checkNotNull(isPopular);
        if (isPopular)
            viewHolder.binding.periodText.setVisibility(View.VISIBLE);

        // Strike through the title text.
        viewHolder.binding.titleText.setPaintFlags(viewHolder.binding.titleText.getPaintFlags() | 16);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflate layout
        SubscriptionBinding subscriptionListAdapterBinding = (SubscriptionBinding) ResponseUtils.inflate(context, R.layout.upgrade_subscription_adapter, viewGroup, false, "inflate(\n                LayoutInflater.from(context), R.layout.upgrade_subscription_adapter, parent, false\n            )");

        // Return
        return new SubscriptionViewHolder(subscriptionListAdapterBinding);
    }

    // Constructor
    public UpgradePlansAdapter(Context context2, ArrayList<UpgradeSubscriptionData.SubscriptionDetails> arrayList,
                        Function3<? super String, ? super String, ? super UpgradeSubscriptionData.SubscriptionDetails, Unit> listener2) {
        super();
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.context = context2;
        this.items = arrayList;
        // The unchecked cast narrows the wildcard type, so invoke can be called with plain String
        // and SubscriptionDetails arguments.
        this.listener = (Function3<String, String, UpgradeSubscriptionData.SubscriptionDetails, Unit>) listener2;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    // inner class
    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final SubscriptionBinding binding;

        public SubscriptionViewHolder(SubscriptionBinding upgradeSubscriptionAdapterBinding) {
            super(upgradeSubscriptionAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(UpgradePlansAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(upgradeSubscriptionAdapterBinding, "upgradeSubscriptionAdapterBinding");
            this.binding = upgradeSubscriptionAdapterBinding;
        }

        /**
         * The row's click (UpgradeSubscriptionBindingImpl): hands the plan's final price, its
         * Razorpay plan key and the plan itself to the listener.
         */
        public final void openAction(UpgradeSubscriptionData.SubscriptionDetails details) {
            // String.valueOf turns a null price or key into the text "null" rather than passing
            // null, which the listener's non-null parameter checks would reject.
            listener.invoke(String.valueOf(details.getFinalPrice()), String.valueOf(details.getRazorId()), details);
        }
    }
}
