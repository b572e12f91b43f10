package app.live.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;

import app.databinding.AbstractPlanBinding;

import java.util.ArrayList;

import m.q.b.Intrinsics;

/**
 * Lists subscription plans; the plan list field can be replaced, so the adapter must be notified
 * after reassigning it.
 */
public final class PlanAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<LiveDataClass.PlanData> plans;

    public PlanAdapter(Context context, ArrayList<LiveDataClass.PlanData> list) {
        Intrinsics.e(context, "context");
        Intrinsics.e(list, "list");
        this.context = context;
        this.plans = list;
    }

    @Override
    public int getItemCount() {
        return this.plans.size();
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final AbstractPlanBinding binding;

        public PlanViewHolder(AbstractPlanBinding liveSubscriptionAdapterBinding) {
            super(liveSubscriptionAdapterBinding.c);
            Intrinsics.e(liveSubscriptionAdapterBinding, "liveSubscriptionAdapterBinding");
            this.binding = liveSubscriptionAdapterBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        // Position must be within the current plan list; getItemCount reads the same list.
        LiveDataClass.PlanData planData = this.plans.get(position);
        Intrinsics.d(planData, "list[position]");
        LiveDataClass.PlanData liveDataClass = planData;
        Intrinsics.e(liveDataClass, "liveDataClass");
        holder.binding.setPlanData(liveDataClass);
        // The holder itself serves as plan listener for the layout's click bindings.
        holder.binding.setPlanListener(holder);
        // Pending bindings are applied right away so the row shows its plan on first layout.
        holder.binding.d();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        AbstractPlanBinding liveSubscriptionAdapterBinding = (AbstractPlanBinding) i.a.b.a.a.T(context, R.layout.live_subscription_adapter, parent, false, "inflate(\n                LayoutInflater.from(context), R.layout.live_subscription_adapter, parent, false\n            )");
        return new PlanViewHolder(liveSubscriptionAdapterBinding);
    }
}
