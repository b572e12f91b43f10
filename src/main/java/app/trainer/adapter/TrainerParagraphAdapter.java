/*
 * Shows TrainerDetailsDataClass.Overview items as paragraph rows in a RecyclerView. Each row is
 * inflated as a TrainerOverviewBinding3, and bind passes the item and the holder to the layout and
 * applies them at once. The adapter keeps no state besides the context and the list passed in,
 * which is read by reference.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.TrainerOverviewBinding3;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class TrainerParagraphAdapter extends RecyclerView.Adapter<TrainerParagraphAdapter.TrainerParagraphViewHolder> {
    /**
     * Used only to inflate rows in onCreateViewHolder.
     */
    public Context context;

    /**
     * The list as passed in; its size is the item count, and later changes show only after the
     * adapter is notified.
     */
    public final ArrayList<TrainerDetailsDataClass.Overview> overviews;

    public TrainerParagraphAdapter(Context context, java.util.ArrayList<TrainerDetailsDataClass.Overview> overviews) {
        this.context = context;
        this.overviews = overviews;
    }


    @Override
    public void onBindViewHolder
            (@NotNull TrainerParagraphViewHolder holder, int position) {
        TrainerParagraphViewHolder trainerParagraphAdapterViewHolder = holder;
        // The position indexes straight into overviews, within 0 to getItemCount() - 1.
        trainerParagraphAdapterViewHolder.bind(overviews.get(position));

    }

    @NotNull
    @Override
    public TrainerParagraphViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The inflated binding is cast to TrainerOverviewBinding3, so the layout must generate
        // that class or the cast throws ClassCastException.
        TrainerOverviewBinding3 binding = (TrainerOverviewBinding3) ResponseUtils.inflate(context, R.layout.trainer_paragraph_adapter, parent, false, "inflate(\n" +
                "                LayoutInflater.from(context), R.layout.trainer_paragraph_adapter, parent, false\n" +
                "            )") ;
        TrainerParagraphViewHolder trainerParagraphViewHolder = new TrainerParagraphViewHolder(binding);

        return trainerParagraphViewHolder;
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }

    public final class TrainerParagraphViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views of one row, kept for each item this holder is bound to later.
         */
        public final TrainerOverviewBinding3 binding;

        public TrainerParagraphViewHolder(TrainerOverviewBinding3 trainerParagraphAdapterBinding) {
            super(trainerParagraphAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(trainerParagraphAdapterBinding, "trainerParagraphAdapterBinding");
            this.binding = trainerParagraphAdapterBinding;
        }

        public void bind(@NotNull TrainerDetailsDataClass.Overview trainerDetailsDataClass) {
            Intrinsics.checkNotNullParameter(trainerDetailsDataClass, "trainerDetailsDataClass");
            binding.setOverview(trainerDetailsDataClass);
            // The holder itself is the layout's presenter variable.
            binding.setPresenter(this);
            // Applies the values now, not on the next frame, so a recycled row is measured with
            // this item.
            binding.executePendingBindings();
        }




    }
}
