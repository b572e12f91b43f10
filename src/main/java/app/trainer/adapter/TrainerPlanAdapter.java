/*
 * Shows TrainerPlanDataClass items as plan cards in a RecyclerView. Each card is inflated as a
 * TrainerPlanBindingBase, and bind passes the plan and the holder to the layout, applies the
 * bindings at once, then sets the visibility of dayView from the plan's isBestValue flag. The list
 * is kept by reference.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerPlanDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.TrainerPlanBindingBase;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class TrainerPlanAdapter extends RecyclerView.Adapter<TrainerPlanAdapter.TrainerPlanViewHolder> {
    /**
     * Used only to inflate cards in onCreateViewHolder.
     */
    public Context context;

    /**
     * The plans as passed in; their count is the item count and their indices are the positions.
     */
    public final ArrayList<TrainerPlanDataClass> plans;

    public TrainerPlanAdapter(Context context, java.util.ArrayList<TrainerPlanDataClass> plans) {
        this.context = context;
        this.plans = plans;
    }


    @Override
    public void onBindViewHolder(@NotNull TrainerPlanViewHolder holder, int position) {
        TrainerPlanViewHolder trainerPlanViewHolder = holder;
        // The position indexes straight into plans, within 0 to getItemCount() - 1.
        trainerPlanViewHolder.bind(plans.get(position));

    }

    @NotNull
    @Override
    public TrainerPlanViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The inflated binding is cast to TrainerPlanBindingBase, so the layout must generate that
        // class or the cast throws ClassCastException.
        TrainerPlanBindingBase binding = (TrainerPlanBindingBase) ResponseUtils.inflate(context, R.layout.trainer_plan_adapter, parent, false, "inflate(\n" +
                "            LayoutInflater.from(context), R.layout.trainer_plan_adapter, parent, false\n" +
                "        )") ;
        TrainerPlanViewHolder trainerPlanViewHolder = new TrainerPlanViewHolder(binding);

        return trainerPlanViewHolder;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public final class TrainerPlanViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views of one card, reused for each plan this holder is bound to later.
         */
        public final TrainerPlanBindingBase binding;

        public TrainerPlanViewHolder(TrainerPlanBindingBase trainerPlanAdapterBinding) {
            super(trainerPlanAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(trainerPlanAdapterBinding, "trainerPlanAdapterBinding");
            this.binding = trainerPlanAdapterBinding;
        }

        public void bind(@NotNull TrainerPlanDataClass trainerPlanDataClass) {
            Intrinsics.checkNotNullParameter(trainerPlanDataClass, "trainerPlanDataClass");
            binding.setTrainerPlan(trainerPlanDataClass);
            // The holder itself is the layout's handler variable.
            binding.setHandler(this);
            // Applies the values at once, before the badge visibility is set below, so a recycled
            // card is measured with this plan.
            binding.executePendingBindings();
            // Only an explicit FALSE hides the best-value badge (@id/best); null leaves it alone.
            // INVISIBLE keeps card heights the same. An explicit TRUE makes it VISIBLE again, so
            // a recycled card shows the badge for a best-value plan.
            if (Intrinsics.areEqual(trainerPlanDataClass.isBestValue(), Boolean.FALSE)){
                binding.dayView.setVisibility(View.INVISIBLE);
            } else if (Intrinsics.areEqual(trainerPlanDataClass.isBestValue(), Boolean.TRUE)) {
                binding.dayView.setVisibility(View.VISIBLE);
            }
        }




    }
}
