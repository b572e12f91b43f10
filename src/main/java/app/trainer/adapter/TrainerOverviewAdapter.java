/*
 * Adapter that turns each TrainerDetailsDataClass.Overview into a row inflated from
 * trainer_language_title_adapter. The holder gives the item and itself, as presenter, to the
 * binding, makes the binding apply at once, and only then changes the overview text. So the
 * visibility that bind sets wins over whatever the layout expressions set, and the order of those
 * steps matters.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.TrainerOverviewBinding2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Adapter for trainer detail overviews, with a row layout that shows a title and overview text.
 */
public final class TrainerOverviewAdapter extends RecyclerView.Adapter<TrainerOverviewAdapter.TrainerOverviewViewHolder> {
    public Context context;

    /**
     * Kept by reference. getItemCount and onBindViewHolder both read this list, so they agree on
     * its size.
     */
    public final ArrayList<TrainerDetailsDataClass.Overview> overviews;

    public TrainerOverviewAdapter(Context context, java.util.ArrayList<TrainerDetailsDataClass.Overview> overviews) {
        this.context = context;
        this.overviews = overviews;
    }


    @Override
    public void onBindViewHolder(@NotNull TrainerOverviewViewHolder holder, int position) {
        TrainerOverviewAdapter.TrainerOverviewViewHolder bookTrainerAdapterViewHolder = holder;
        // The position is within the list because RecyclerView stays below getItemCount.
        bookTrainerAdapterViewHolder.bind(overviews.get(position));

    }

    @NotNull
    @Override
    public TrainerOverviewViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds item views itself.
        // The multi-line text is only a label passed to ResponseUtils.inflate.
        TrainerOverviewBinding2 binding = (TrainerOverviewBinding2) ResponseUtils.inflate(context, R.layout.trainer_language_title_adapter, parent, false, "inflate(\n" +
                "                LayoutInflater.from(context), R.layout.trainer_language_title_adapter, parent, false\n" +
                "            )") ;
        TrainerOverviewAdapter.TrainerOverviewViewHolder bookTrainerAdapterViewHolder = new TrainerOverviewAdapter.TrainerOverviewViewHolder(binding);

        return bookTrainerAdapterViewHolder;
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }

    public final class TrainerOverviewViewHolder extends RecyclerView.ViewHolder {

        public final TrainerOverviewBinding2 binding;

        public TrainerOverviewViewHolder(TrainerOverviewBinding2 trainerLanguageTitleAdapterBinding) {
            // The binding's root view (field c) is the item view; a null binding throws here
            // before the explicit check runs.
            super(trainerLanguageTitleAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(trainerLanguageTitleAdapterBinding, "trainerLanguageTitleAdapterBinding");
            this.binding = trainerLanguageTitleAdapterBinding;
        }

        public void bind(@NotNull TrainerDetailsDataClass.Overview trainerDetailsDataClass) {
            // Throws on a null overview before the binding is touched, so a holder is never left
            // half bound.
            Intrinsics.checkNotNullParameter(trainerDetailsDataClass, "trainerDetailsDataClass");
            binding.setOverview(trainerDetailsDataClass);
            // Set as presenter so the layout's expressions can call back into the holder.
            binding.setPresenter(this);
            // Binds the values now so the visibility set next is the last one applied.
            binding.executePendingBindings();
            // Titles "Expertise" or "Language" (any case) make the overview text visible. Other
            // titles leave it as it is, so a recycled holder can still show text from an earlier
            // matching row.
            if (StringsKt.equals(trainerDetailsDataClass.getTitle(), "Expertise", true)||StringsKt.equals(trainerDetailsDataClass.getTitle(), "Language", true)) {
                // A null title matches neither word, so it also leaves the text as it is. For
                // example, "LANGUAGE" matches and "Languages" does not.
                binding.overviewText.setVisibility(View.VISIBLE);
            }
        }




    }
}
