/*
 * Shows subscription plans in a RecyclerView, one data-bound row per plan. Each bind gives the row
 * its plan and its holder as plan listener. A tap reaches openTraining, which starts the trainer
 * selection screen for that plan's id.
 */
package app.live.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;
import com.garnero.app.trainersection.ChooseTrainerActivity;

import app.databinding.AbstractPlanBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlanAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Not final, so it can be swapped for another list. getItemCount and onBindViewHolder read
     * whichever list is set at that moment, and a swap needs a matching notify call.
     */
    public ArrayList<LiveDataClass.PlanData> plans;

    public PlanAdapter(Context context, ArrayList<LiveDataClass.PlanData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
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
            super(liveSubscriptionAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(liveSubscriptionAdapterBinding, "liveSubscriptionAdapterBinding");
            this.binding = liveSubscriptionAdapterBinding;
        }

        /** Opens the trainer flow for the tapped plan (plan id under "value"). */
        public final void openTraining(LiveDataClass.PlanData plan) {
            // The id goes through String.valueOf, so id 7 is sent as "7". This matches the string
            // extra the other live adapters send under "value".
            PlanAdapter.this.context.startActivity(new Intent(PlanAdapter.this.context, ChooseTrainerActivity.class).putExtra("value", String.valueOf(plan.getId())));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position comes from RecyclerView and stays below getItemCount, which reads this same
        // list.
        LiveDataClass.PlanData planData = this.plans.get(position);
        Intrinsics.checkNotNullExpressionValue(planData, "list[position]");
        LiveDataClass.PlanData liveDataClass = planData;
        Intrinsics.checkNotNullParameter(liveDataClass, "liveDataClass");
        holder.binding.setPlanData(liveDataClass);
        holder.binding.setPlanListener(holder);
        // Binds now rather than on the next frame, so a recycled row never shows the previous
        // plan.
        holder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast requires live_subscription_adapter to be bound to AbstractPlanBinding.
        AbstractPlanBinding liveSubscriptionAdapterBinding = (AbstractPlanBinding) ResponseUtils.inflate(context, R.layout.live_subscription_adapter, parent, false, "inflate(\n                LayoutInflater.from(context), R.layout.live_subscription_adapter, parent, false\n            )");
        return new PlanViewHolder(liveSubscriptionAdapterBinding);
    }
}
