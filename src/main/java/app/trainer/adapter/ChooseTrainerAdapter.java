/*
 * Shows trainer categories as tiles that can be picked. Each tile is bound to a CategoryData
 * through a ChooseTrainerItemBinding, with the holder as presenter. openCategory flips an item's
 * selected flag and sets the tick button to match. The selected state is kept in the CategoryData
 * objects, so it stays in the list passed in and comes back whenever a tile is bound again.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ChooseTrainerDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.ChooseTrainerItemBinding;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class ChooseTrainerAdapter extends RecyclerView.Adapter<ChooseTrainerAdapter.ChooseTrainerViewHolder> {
    public Context context;

    /**
     * The categories as passed in; openCategory writes their selected flag in place.
     */
    public final ArrayList<ChooseTrainerDataClass.CategoryData> categories;

    public ChooseTrainerAdapter(Context context, java.util.ArrayList<ChooseTrainerDataClass.CategoryData> categories) {
        this.context = context;
        this.categories = categories;
    }


    @Override
    public void onBindViewHolder(@NotNull ChooseTrainerViewHolder holder, int position) {
        ChooseTrainerViewHolder chooseTrainerViewHolder = holder;
        chooseTrainerViewHolder.bind(categories.get(position));

    }

    @NotNull
    @Override
    public ChooseTrainerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each new row gets its own binding, and the holder keeps it for every later bind.
        ChooseTrainerItemBinding binding = (ChooseTrainerItemBinding) ResponseUtils.inflate(context, R.layout.choose_trainer_adapter, parent, false,
                "inflate(\n" +
                "            LayoutInflater.from(context), R.layout.choose_trainer_adapter, parent, false\n" +
                "        )") ;
        ChooseTrainerViewHolder trainerPlanViewHolder = new ChooseTrainerViewHolder(binding);

        return trainerPlanViewHolder;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public final class ChooseTrainerViewHolder extends RecyclerView.ViewHolder {

        public final ChooseTrainerItemBinding binding;

        public ChooseTrainerViewHolder(ChooseTrainerItemBinding chooseTrainerAdapterBinding) {
            super(chooseTrainerAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(chooseTrainerAdapterBinding, "chooseTrainerAdapterBinding");
            this.binding = chooseTrainerAdapterBinding;
        }

        public void bind(@NotNull ChooseTrainerDataClass.CategoryData chooseTrainerDataClass) {
            Intrinsics.checkNotNullParameter(chooseTrainerDataClass, "chooseTrainerDataClass");
            this.binding.setCategoryData(chooseTrainerDataClass);
            this.binding.setPresenter(this);
            this.binding.executePendingBindings();
            // Only an explicit TRUE shows the tick, while null or FALSE uses GONE. It is set on
            // each bind so a recycled tile never keeps the previous item's tick.
            this.binding.button.setVisibility(Boolean.TRUE.equals(chooseTrainerDataClass.isSelected()) ? View.VISIBLE : View.GONE);
        }

        /** A tap on a category tile toggles its choice; the tick shows the chosen ones. */
        public final void openCategory(ChooseTrainerDataClass.CategoryData category) {
            // A null category changes nothing.
            if (category == null) {
                return;
            }
            // Null counts as not selected, so the first call on a fresh item sets TRUE and a
            // second sets FALSE.
            category.setSelected(!Boolean.TRUE.equals(category.isSelected()));
            // Updates this holder's button at once, since no notify call rebinds the row.
            this.binding.button.setVisibility(Boolean.TRUE.equals(category.isSelected()) ? View.VISIBLE : View.GONE);
        }


    }
}
