/*
 * Shows TrainerPlanDataClass.About items as description rows in a RecyclerView. Each row is
 * inflated as a TrainerAboutBaseBinding, and bind passes the item and the holder to the layout and
 * applies them at once. The adapter holds only the context and the list passed in, read by
 * reference.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerPlanDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.TrainerAboutBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class TrainerPlanDescriptionAdapter extends RecyclerView.Adapter<TrainerPlanDescriptionAdapter.TrainerPlanDescriptionViewHolder> {
    /**
     * Used only to inflate rows in onCreateViewHolder.
     */
    public Context context;

    /**
     * The list as passed in; its size is the item count, and changes show only after the adapter
     * is notified.
     */
    public final ArrayList<TrainerPlanDataClass.About> abouts;

    public TrainerPlanDescriptionAdapter(Context context, java.util.ArrayList<TrainerPlanDataClass.About> abouts) {
        this.context = context;
        this.abouts = abouts;
    }


    @Override
    public void onBindViewHolder(@NotNull TrainerPlanDescriptionViewHolder holder, int position) {
        TrainerPlanDescriptionViewHolder trainerPlanViewHolder = holder;
        // The position indexes straight into abouts, within 0 to getItemCount() - 1.
        trainerPlanViewHolder.bind(abouts.get(position));

    }

    @NotNull
    @Override
    public TrainerPlanDescriptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The inflated binding is cast to TrainerAboutBaseBinding, so the layout must generate
        // that class or the cast throws ClassCastException.
        TrainerAboutBaseBinding binding = (TrainerAboutBaseBinding) ResponseUtils.inflate(context, R.layout.trainer_plan_description_adapter,
                parent, false,
                "inflate(\n" +
                "                LayoutInflater.from(context),\n" +
                "                R.layout.trainer_plan_description_adapter,\n" +
                "                parent,\n" +
                "                false\n" +
                "            )") ;
        TrainerPlanDescriptionViewHolder trainerPlanViewHolder = new TrainerPlanDescriptionViewHolder(binding);

        return trainerPlanViewHolder;
    }

    @Override
    public int getItemCount() {
        return abouts.size();
    }

    public final class TrainerPlanDescriptionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views of one row, kept for each item this holder is bound to later.
         */
        public final TrainerAboutBaseBinding binding;

        public TrainerPlanDescriptionViewHolder(TrainerAboutBaseBinding trainerPlanDescriptionAdapterBinding) {
            super(trainerPlanDescriptionAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(trainerPlanDescriptionAdapterBinding, "trainerPlanDescriptionAdapterBinding");
            this.binding = trainerPlanDescriptionAdapterBinding;
        }

        public void bind(@NotNull TrainerPlanDataClass.About trainerPlanDataClass) {
            Intrinsics.checkNotNullParameter(trainerPlanDataClass, "trainerPlanDataClass");
            binding.setAbout(trainerPlanDataClass);
            // The holder itself is the layout's listener variable.
            binding.setListener(this);
            // Applies the values now, not on the next frame, so a recycled row is measured with
            // this item.
            binding.executePendingBindings();
        }




    }
}
