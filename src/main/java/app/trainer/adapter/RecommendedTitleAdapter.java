/*
 * Outer adapter of a two-level list. Each RecommendationDataClass becomes one row whose binding
 * gets the item and the holder as its listener. Any list nested inside a row is set up from the
 * binding's layout, not in this class. The row count follows the list passed in, which is kept by
 * reference.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.RecommendationDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.RecommendationBaseBinding;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Adapter for the recommendation sections; each row shows the section title and nests a
 * {@link RecommendedAdapter} of trainer cards.
 */
public final class RecommendedTitleAdapter extends RecyclerView.Adapter<RecommendedTitleAdapter.RecommendedTitleViewHolder> {
    /**
     * Used here only to inflate the section rows.
     */
    public Context context;

    public final ArrayList<RecommendationDataClass> recommendations;

    public RecommendedTitleAdapter(Context context, ArrayList<RecommendationDataClass> recommendations) {
        this.context = context;
        this.recommendations = recommendations;
    }

    @NotNull
    @Override
    public RecommendedTitleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds the item view itself.
        RecommendationBaseBinding binding = (RecommendationBaseBinding) ResponseUtils.inflate(context, R.layout.recommended_title_adapter, parent, false,
                "inflate(LayoutInflater.from(context), R.layout.recommended_title_adapter, parent, false)");
        return new RecommendedTitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecommendedTitleViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, which reads the same list.
        holder.bind(recommendations.get(position));
    }

    @Override
    public int getItemCount() {
        return recommendations.size();
    }

    public final class RecommendedTitleViewHolder extends RecyclerView.ViewHolder {

        public final RecommendationBaseBinding binding;

        public RecommendedTitleViewHolder(RecommendationBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NotNull RecommendationDataClass recommendation) {
            binding.setRecommendation(recommendation);
            // The holder is the layout's listener, so the row's expressions can call into it.
            binding.setListener(this);
            // Applies the values now, so a recycled row does not show the previous section's title
            // for a frame.
            binding.executePendingBindings();
        }
    }
}
