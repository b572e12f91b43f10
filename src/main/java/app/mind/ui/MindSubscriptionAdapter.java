package app.mind.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MindDataClass;

import com.garnero.app.databinding.MindSubscriptionAdapterBinding;

import java.util.ArrayList;

import m.q.b.j_2;

/**
 * Lists subscription items; the action button takes the item title only for the subscriptionButton
 * type.
 */
public final class MindSubscriptionAdapter extends RecyclerView.e {
    public Context context;
    public final ArrayList<MindDataClass> items;

    public MindSubscriptionAdapter(Context context, ArrayList<MindDataClass> list) {
        j_2.e(context, "context");
        j_2.e(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.b0 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        j_2.e(viewGroup, "parent");
        MindSubscriptionAdapterBinding inflate = (MindSubscriptionAdapterBinding) g.k.d.b(
                LayoutInflater.from(context), R.layout.mind_subscription_adapter, viewGroup, false);
        j_2.d(inflate, "inflate(\n                LayoutInflater.from(context), R.layout.mind_subscription_adapter, parent, false\n            )");
        return new SubscriptionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.b0 holder, int position) {
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
        j_2.e(subscriptionViewHolder, "holder");
        MindDataClass mindDataClass = items.get(position);
        j_2.d(mindDataClass, "list[position]");
        MindDataClass mindDataClass2 = mindDataClass;
        j_2.e(mindDataClass2, "mindDataClass");
        subscriptionViewHolder.binding.setMindData(mindDataClass2);
        subscriptionViewHolder.binding.setPresenter(subscriptionViewHolder);
        // Bindings run before the button text is set, so the title written below is not replaced
        // by the layout's own binding in this pass.
        subscriptionViewHolder.binding.d();

        // Case-insensitive type match; other types keep whatever text the layout binding gave the
        // button.
        if (m.v.e.d(mindDataClass2.getType(), "subscriptionButton", true)) {
            subscriptionViewHolder.binding.actionButton.setText(mindDataClass2.getTitle());
        }
    }

    public final class SubscriptionViewHolder extends RecyclerView.b0 {
        public final MindSubscriptionAdapterBinding binding;

        public SubscriptionViewHolder(MindSubscriptionAdapterBinding mindSubscriptionAdapterBinding) {
            super(mindSubscriptionAdapterBinding.c);
            j_2.e(MindSubscriptionAdapter.this, "this$0");
            j_2.e(mindSubscriptionAdapterBinding, "mindSubscriptionAdapterBinding");
            this.binding = mindSubscriptionAdapterBinding;
        }
    }
}
