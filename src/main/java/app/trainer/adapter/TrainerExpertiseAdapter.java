/*
 * Shows a trainer's expertise entries as a bulleted list. onCreateViewHolder inflates
 * trainer_expertise_adapter into an ExpertiseItemBinding held by an ExpertiseViewHolder.
 * onBindViewHolder sets the entry and the holder as binding variables, applies them at once, and
 * then writes the title text by hand.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;

import app.databinding.ExpertiseItemBinding;
import common.helpers.ResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TrainerExpertiseAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list, kept by reference; its size is the row count.
     */
    public final ArrayList<TrainerDetailsDataClass.ExpertiseData> expertises;

    public TrainerExpertiseAdapter(Context context, ArrayList<TrainerDetailsDataClass.ExpertiseData> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.expertises = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.expertises.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come only from onCreateViewHolder.
        ExpertiseViewHolder expertiseViewHolder = (ExpertiseViewHolder) holder;
        Intrinsics.checkNotNullParameter(expertiseViewHolder, "holder");
        ArrayList<TrainerDetailsDataClass.ExpertiseData> arrayList = this.expertises;
        // Throws IndexOutOfBoundsException if the list shrank without the adapter being told.
        TrainerDetailsDataClass.ExpertiseData expertiseData = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(expertiseData, "list[position]");
        Intrinsics.checkNotNullParameter(expertiseData, "trainerDetailsDataClass");
        expertiseViewHolder.binding.setExpertise(expertiseData);
        expertiseViewHolder.binding.setCallback(expertiseViewHolder);
        // Applies bindings now so the manual text set next is not overwritten by a pending binding
        // pass.
        expertiseViewHolder.binding.executePendingBindings();
        // The title is the filled_bullet string, a space and the name; for example, name "Yoga"
        // gives the bullet text followed by " Yoga", and a null name shows as "null".
        expertiseViewHolder.binding.title.setText(this.context.getResources().getString(R.string.filled_bullet) + ' ' + expertiseData.getName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the row without attaching it to the parent and casts it to
        // ExpertiseItemBinding.
        ExpertiseItemBinding trainerExpertiseAdapterBinding = (ExpertiseItemBinding) ResponseUtils.inflate(this.context, R.layout.trainer_expertise_adapter, parent, false, "inflate(\n                LayoutInflater.from(context), R.layout.trainer_expertise_adapter, parent, false\n            )");
        return new ExpertiseViewHolder(trainerExpertiseAdapterBinding);
    }

    public final class ExpertiseViewHolder extends RecyclerView.ViewHolder {
        public final ExpertiseItemBinding binding;

        public ExpertiseViewHolder(ExpertiseItemBinding trainerExpertiseAdapterBinding) {
            super(trainerExpertiseAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(trainerExpertiseAdapterBinding, "trainerExpertiseAdapterBinding");
            this.binding = trainerExpertiseAdapterBinding;
        }
    }
}
