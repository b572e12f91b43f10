/*
 * Binds one row per TrainerDetailsDataClass.Overview from trainer_title_adapter and gives the data
 * binding the item and the holder as its handler. The layout's expressions do everything else in
 * the row, so this class only pairs items with holders. The list is kept by reference and read for
 * both the count and each bind.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.TrainerDetailsBinding2;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Adapter for the sections of the trainer details screen; each row shows the section title and
 * the binding picks the nested adapter by the section type (paragraph, rightImage, review, ...).
 */
public final class TrainerTitleAdapter extends RecyclerView.Adapter<TrainerTitleAdapter.TrainerTitleViewHolder> {
    /**
     * Used here only to inflate the section rows.
     */
    public Context context;

    public final ArrayList<TrainerDetailsDataClass.Overview> overviews;

    public TrainerTitleAdapter(Context context, ArrayList<TrainerDetailsDataClass.Overview> overviews) {
        this.context = context;
        this.overviews = overviews;
    }

    @NotNull
    @Override
    public TrainerTitleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds the item view itself.
        TrainerDetailsBinding2 binding = (TrainerDetailsBinding2) ResponseUtils.inflate(context, R.layout.trainer_title_adapter, parent, false,
                "inflate(LayoutInflater.from(context), R.layout.trainer_title_adapter, parent, false)");
        return new TrainerTitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull TrainerTitleViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, which reads the same list.
        holder.bind(overviews.get(position));
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }

    public final class TrainerTitleViewHolder extends RecyclerView.ViewHolder {

        public final TrainerDetailsBinding2 binding;

        public TrainerTitleViewHolder(TrainerDetailsBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NotNull TrainerDetailsDataClass.Overview overview) {
            binding.setOverview(overview);
            // The holder is the handler, so the layout's expressions can call into it.
            binding.setHandler(this);
            // Applies the values now, so a recycled row shows no stale section for a frame.
            binding.executePendingBindings();
        }
    }
}
