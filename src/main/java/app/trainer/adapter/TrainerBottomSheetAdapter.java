/*
 * Shows trainer plans in a RecyclerView, one data-binding row per TrainerPlanDataClass. Creation
 * inflates the row layout and wraps it in a holder. Each bind passes the plan and the holder, as
 * presenter, to the binding and flushes it at once, so the row reflects this plan before layout.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrainerPlanBaseBinding;
import com.garnero.app.R;
import com.garnero.app.model.TrainerPlanDataClass;

import java.util.ArrayList;

public final class TrainerBottomSheetAdapter extends RecyclerView.Adapter<TrainerBottomSheetAdapter.TrainerSheetViewHolder> {
    public Context context;

    /**
     * The caller's list, kept by reference; rows follow its contents and size once the adapter is
     * notified.
     */
    public final ArrayList<TrainerPlanDataClass> trainerPlans;

    public TrainerBottomSheetAdapter(Context context, ArrayList<TrainerPlanDataClass> list) {
        this.context = context;
        trainerPlans = list;
    }

    public final class TrainerSheetViewHolder extends RecyclerView.ViewHolder {

        public final TrainerPlanBaseBinding binding;

        public TrainerSheetViewHolder(TrainerPlanBaseBinding trainerBottomSheetAdapterBinding) {
            super(trainerBottomSheetAdapterBinding.getRoot());
            binding = trainerBottomSheetAdapterBinding;
        }

    }

    @Override
    public TrainerSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself, and attaching it
        // here too would make that step fail.
        TrainerPlanBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trainer_bottom_sheet_adapter, parent, false);
        return new TrainerSheetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TrainerSheetViewHolder holder, final int position) {
        TrainerPlanDataClass trainerPlanDataClass = trainerPlans.get(position);
        holder.binding.setTrainerPlan(trainerPlanDataClass);
        holder.binding.setPresenter(holder);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return trainerPlans.size();
    }
}
