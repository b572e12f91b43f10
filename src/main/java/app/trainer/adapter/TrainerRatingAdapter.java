/*
 * Binds each TrainerDetailsDataClass.Review through data binding, then sets the five star views by
 * hand from the review's rating. The rating is turned to text, parsed as a double and rounded, and
 * that many leading stars are shown. The rest are made invisible but keep their space.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.AbstractReviewBinding;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/** Adapter for the trainer's reviews: name, comment and one to five stars from the rating. */
public final class TrainerRatingAdapter extends RecyclerView.Adapter<TrainerRatingAdapter.TrainerRatingViewHolder> {
    public Context context;

    public final ArrayList<TrainerDetailsDataClass.Review> reviews;

    /**
     * The list is kept by reference and drives both the row count and the binding.
     */
    public TrainerRatingAdapter(Context context, ArrayList<TrainerDetailsDataClass.Review> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @NotNull
    @Override
    public TrainerRatingViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds the item view itself.
        AbstractReviewBinding binding = (AbstractReviewBinding) ResponseUtils.inflate(context, R.layout.trainer_rating_adapter, parent, false,
                "inflate(LayoutInflater.from(context), R.layout.trainer_rating_adapter, parent, false)");
        return new TrainerRatingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull TrainerRatingViewHolder holder, int position) {
        holder.bind(reviews.get(position));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public final class TrainerRatingViewHolder extends RecyclerView.ViewHolder {

        public final AbstractReviewBinding binding;

        public TrainerRatingViewHolder(AbstractReviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NotNull TrainerDetailsDataClass.Review review) {
            binding.setReview(review);
            binding.setReviewListener(this);
            // Applied before the loop, so the star visibility set below is the last change made to
            // those views.
            binding.executePendingBindings();
            int stars;
            try {
                // Example: a rating of 3.6 becomes "3.6", then 3.6, and Math.round gives 4, so
                // stars one to four show. A rating of 7 shows all five, and a negative one shows
                // none.
                stars = (int) Math.round(Double.parseDouble(String.valueOf(review.getRating())));
            } catch (NumberFormatException e) {
                // Text that is not a number shows no stars rather than failing the bind.
                stars = 0;
            }
            View[] starViews = {binding.star1, binding.star2, binding.star3, binding.star4, binding.star5};
            for (int i = 0; i < starViews.length; i++) {
                // Every star is set on each bind, so a recycled row never keeps the previous
                // review's stars. INVISIBLE keeps each slot, so the row's width does not change
                // with the count.
                starViews[i].setVisibility(i < stars ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
