/*
 * Binds MindDataClass items into mind_subscription_adapter layouts for a RecyclerView, using the
 * adapter's context to inflate. onBindViewHolder passes the item and its holder, as presenter, to
 * the binding and flushes it. For subscriptionButton items it then puts the item's title on the
 * start view's text. The holder's getAdapter gives bound code a way back to the adapter and its
 * context.
 */
package app.mind.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MindDataClass;

import app.databinding.MindBindingBase;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MindSubscriptionAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The reference is final, but the list is the caller's own, so its contents can change under
     * the adapter.
     */
    public final ArrayList<MindDataClass> items;

    public MindSubscriptionAdapter(Context context, ArrayList<MindDataClass> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the adapter's own context rather than the parent view's context.
        MindBindingBase inflate = (MindBindingBase) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.mind_subscription_adapter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(context), R.layout.mind_subscription_adapter, parent, false\n            )");
        return new SubscriptionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
        Intrinsics.checkNotNullParameter(subscriptionViewHolder, "holder");
        MindDataClass mindDataClass = items.get(position);
        Intrinsics.checkNotNullExpressionValue(mindDataClass, "list[position]");
        MindDataClass mindDataClass2 = mindDataClass;
        Intrinsics.checkNotNullParameter(mindDataClass2, "mindDataClass");
        subscriptionViewHolder.binding.setMindData(mindDataClass2);
        subscriptionViewHolder.binding.setPresenter(subscriptionViewHolder);
        subscriptionViewHolder.binding.executePendingBindings();

        // The type match ignores case, so "SubscriptionButton" also counts, and a null type never
        // matches. Because it is set after executePendingBindings, the title overrides whatever
        // text the layout bound to start; other types keep the bound text.
        if (StringsKt.equals(mindDataClass2.getType(), "subscriptionButton", true)) {
            subscriptionViewHolder.binding.start.setText(mindDataClass2.getTitle());
        }
    }

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final MindBindingBase binding;

        public SubscriptionViewHolder(MindBindingBase mindSubscriptionAdapterBinding) {
            super(mindSubscriptionAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(MindSubscriptionAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(mindSubscriptionAdapterBinding, "mindSubscriptionAdapterBinding");
            this.binding = mindSubscriptionAdapterBinding;
        }

        public final MindSubscriptionAdapter getAdapter() {
            return MindSubscriptionAdapter.this;
        }
    }
}
