/*
 * Shows body data entries in a RecyclerView with a data-bound subscription layout, one row per
 * entry. Each bind sets the entry as the binding's body data and the holder as its handler. For
 * entries whose type equals "subscriptionButton", ignoring case, it also writes the entry's title
 * onto the button. The holder's onJoinClick opens the subscription activity from the adapter's
 * context whichever entry it is given.
 */
package app.body.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BodyBinding;

import com.garnero.app.R;
import com.garnero.app.subscription.SubscriptionActivity;
import com.garnero.app.model.BodyDataClass;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    public Context context;
    /**
     * The list reference is final, unlike the context, but its contents can still change;
     * getItemCount reads its size on every call.
     */
    public final ArrayList<BodyDataClass> items;

    public SubscriptionAdapter(Context context, ArrayList<BodyDataClass> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BodyBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.body_subscription_adapter,
                parent,
                false
        );
        return new SubscriptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        BodyDataClass data = items.get(position);
        holder.binding.setBodyData(data);
        holder.binding.setBodyHandler(holder);
        holder.binding.executePendingBindings();
        // With ignoreCase true, a null type simply fails the match, so other entries keep whatever
        // button text the binding produced.
        if (StringsKt.equals(data.getType(), "subscriptionButton", true)) {
            holder.binding.button.setText(data.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final BodyBinding binding;

        public SubscriptionViewHolder(BodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // The join button opens the subscription screen, as the Mind tab's does.
        public final void onJoinClick(BodyDataClass bodyData) {
            context.startActivity(new Intent(context, SubscriptionActivity.class));
        }
    }
}
