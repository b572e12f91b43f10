/*
 * Shows a trainer's languages as a bulleted list. onCreateViewHolder inflates
 * trainer_language_adapter into a LanguageItemBindingBase held by a LanguageViewHolder.
 * onBindViewHolder sets the language and the holder as binding variables, applies them
 * immediately, and then sets the name text directly.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;

import app.databinding.LanguageItemBindingBase;
import common.helpers.ResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TrainerLanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list, kept by reference; its size is the row count.
     */
    public final ArrayList<TrainerDetailsDataClass.LanguageData> languages;

    public TrainerLanguageAdapter(Context context, ArrayList<TrainerDetailsDataClass.LanguageData> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.languages = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.languages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come only from onCreateViewHolder.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        ArrayList<TrainerDetailsDataClass.LanguageData> arrayList = this.languages;
        // Throws IndexOutOfBoundsException if the list shrank and the adapter was not notified.
        TrainerDetailsDataClass.LanguageData languageData = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(languageData, "list[position]");
        Intrinsics.checkNotNullParameter(languageData, "trainerDetailsDataClass");
        languageViewHolder.binding.setLanguageData(languageData);
        languageViewHolder.binding.setPresenter(languageViewHolder);
        // Pending bindings run first, so they cannot later replace the name text set below.
        languageViewHolder.binding.executePendingBindings();
        // The name view reads the filled_bullet string, a space and the language name; for
        // example, "English" gives the bullet text followed by " English", and a null name gives
        // "null".
        languageViewHolder.binding.name.setText(this.context.getResources().getString(R.string.filled_bullet) + ' ' + languageData.getName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the row detached from the parent and casts it to LanguageItemBindingBase.
        LanguageItemBindingBase trainerLanguageAdapterBinding = (LanguageItemBindingBase) ResponseUtils.inflate(this.context, R.layout.trainer_language_adapter, parent, false, "inflate(\n            LayoutInflater.from(context), R.layout.trainer_language_adapter, parent, false\n        )");
        return new LanguageViewHolder(trainerLanguageAdapterBinding);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageItemBindingBase binding;

        public LanguageViewHolder(LanguageItemBindingBase trainerLanguageAdapterBinding) {
            super(trainerLanguageAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(trainerLanguageAdapterBinding, "trainerLanguageAdapterBinding");
            this.binding = trainerLanguageAdapterBinding;
        }
    }
}
