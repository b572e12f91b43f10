/*
 * Lists home-screen subscription items. Each HomeDataClass is data-bound to a card, with the view
 * holder set as its presenter. Items whose type equals "subscriptionButton", ignoring case, show
 * their title on the subscribe button. The holder's onItemClick starts the subscription screen.
 */
package app.home.adapter;

import android.content.Intent;
import com.garnero.app.subscription.SubscriptionActivity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.HomeBinding;
import com.garnero.app.model.HomeDataClass;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    public Context context;
    /**
     * The list reference is final, and getItemCount reads its current size.
     */
    public final ArrayList<HomeDataClass> list;

    public SubscriptionAdapter(Context context, ArrayList<HomeDataClass> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.list = list;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false leaves the view unattached, because RecyclerView attaches item views
        // itself.
        HomeBinding inflate = (HomeBinding) ResponseUtils.inflate(context, R.layout.home_subscription_adapter, parent, false, "inflate(\n                LayoutInflater.from(context), R.layout.home_subscription_adapter, parent, false\n            )");
        return new SubscriptionViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = list.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        SubscriptionViewHolder subscriptionViewHolder = holder;
        HomeDataClass homeDataClass = (HomeDataClass) obj;
        Intrinsics.checkNotNullParameter(homeDataClass, "homeDataClass");
        subscriptionViewHolder.binding.setHome(homeDataClass);
        subscriptionViewHolder.binding.setPresenter(subscriptionViewHolder);
        // The bindings are applied before the button text below, so the title set by hand is what
        // the button shows.
        subscriptionViewHolder.binding.executePendingBindings();
        // The case is ignored, so "SubscriptionButton" also matches. Only this branch sets the
        // text; items of other types leave the button with whatever text it already has.
        if (StringsKt.equals(homeDataClass.getType(), "subscriptionButton", true)) {
            subscriptionViewHolder.binding.subscribeButton.setText(homeDataClass.getTitle());
        }

    }

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final HomeBinding binding;

        public SubscriptionViewHolder(HomeBinding homeSubscriptionAdapterBinding) {
            super(homeSubscriptionAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(SubscriptionAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(homeSubscriptionAdapterBinding, "homeSubscriptionAdapterBinding");
            binding = homeSubscriptionAdapterBinding;
        }

        /** The subscribe button opens the subscription screen. */
        public final void onItemClick(HomeDataClass homeDataClass) {
            // The intent has no extras, so the same screen opens whichever item was clicked.
            context.startActivity(new Intent(context, SubscriptionActivity.class));
        }
    }
}
