/*
 * RecyclerView adapter that inflates one data-bound row per ChooseTrainerDataClass. It hands the
 * item and the holder to the binding, and the layout's own expressions draw the rest. The list is
 * kept by reference, so changes to it show only after the caller notifies the adapter.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ChooseTrainerDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.TrainerListBinding;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Adapter for the sections of the choose-trainer screen; each section row shows its title and
 * nests a {@link ChooseTrainerAdapter} of category cards.
 */
public final class ChooseTrainerAdapter2 extends RecyclerView.Adapter<ChooseTrainerAdapter2.ChooseTrainerViewHolder> {
    /**
     * Here it is used only to inflate the rows.
     */
    public Context context;

    public final ArrayList<ChooseTrainerDataClass> trainers;

    public ChooseTrainerAdapter2(Context context, ArrayList<ChooseTrainerDataClass> trainers) {
        this.context = context;
        this.trainers = trainers;
    }

    @NotNull
    @Override
    public ChooseTrainerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds item
        // views itself. The last argument is a text label passed on to ResponseUtils.inflate.
        TrainerListBinding binding = (TrainerListBinding) ResponseUtils.inflate(context, R.layout.choose_trainer_title_adapter, parent, false,
                "inflate(LayoutInflater.from(context), R.layout.choose_trainer_title_adapter, parent, false)");
        return new ChooseTrainerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull ChooseTrainerViewHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, which reads the same list, so the
        // get stays in range unless the list changes without a notify.
        holder.bind(trainers.get(position));
    }

    @Override
    public int getItemCount() {
        return trainers.size();
    }

    public final class ChooseTrainerViewHolder extends RecyclerView.ViewHolder {

        public final TrainerListBinding binding;

        public ChooseTrainerViewHolder(TrainerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NotNull ChooseTrainerDataClass trainerData) {
            binding.setTrainerData(trainerData);
            // The holder is set as the handler variable so the layout's expressions can call back
            // into it.
            binding.setTrainerHandler(this);
            // Applies the bindings now, not on the next frame, so a recycled row never shows the
            // previous item's values for a frame.
            binding.executePendingBindings();
        }
    }
}
