/*
 * Binds each RecommendationDataClass.TrainerData to a data-bound card and sets the holder as the
 * layout's handler. The holder's onClicked builds an Intent for TrainerDetailsActivity with the
 * trainer's id and starts it with this adapter's context. The card list is kept by reference and
 * read for both the count and the binding.
 */
package app.trainer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.RecommendationDataClass;
import com.garnero.app.trainersection.TrainerDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.databinding.RecommendationTrainerBindingBase;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Adapter for the recommended trainer cards; a tap opens the trainer's details.
 */
public final class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.RecommendedViewHolder> {
    /**
     * Used both to inflate the cards and to start the details screen.
     */
    public Context context;

    public final ArrayList<RecommendationDataClass.TrainerData> trainers;

    public RecommendedAdapter(Context context, ArrayList<RecommendationDataClass.TrainerData> trainers) {
        this.context = context;
        this.trainers = trainers;
    }

    @NotNull
    @Override
    public RecommendedViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        RecommendationTrainerBindingBase binding = (RecommendationTrainerBindingBase) ResponseUtils.inflate(context, R.layout.recommended_adapter, parent, false,
                "inflate(LayoutInflater.from(context), R.layout.recommended_adapter, parent, false)");
        return new RecommendedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecommendedViewHolder holder, int position) {
        // The position is always below getItemCount, which reads the same list.
        holder.bind(trainers.get(position));
    }

    @Override
    public int getItemCount() {
        return trainers.size();
    }

    public final class RecommendedViewHolder extends RecyclerView.ViewHolder {

        public final RecommendationTrainerBindingBase binding;

        public RecommendedViewHolder(RecommendationTrainerBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NotNull RecommendationDataClass.TrainerData trainer) {
            binding.setTrainer(trainer);
            // Passing the holder lets the layout's expressions reach its methods, such as
            // onClicked.
            binding.setHandler(this);
            // Applies the values at once, so a recycled card never shows the previous trainer for
            // a frame.
            binding.executePendingBindings();
        }

        /** Opens the tapped trainer's details; TrainerDetailsActivity reads the trainer id from extra "value". */
        public void onClicked(RecommendationDataClass.TrainerData trainer) {
            // A null trainer does nothing, so no screen opens for a card with no data bound.
            if (trainer == null) {
                return;
            }
            Intent intent = new Intent(context, TrainerDetailsActivity.class);
            intent.putExtra("value", trainer.getId());
            context.startActivity(intent);
        }
    }
}
