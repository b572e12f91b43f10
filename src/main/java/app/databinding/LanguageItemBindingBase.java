/*
 * Abstract base for a language row binding. It holds the name view and the language data, which
 * LanguageItemBinding2 writes in setLanguageData and reads in executeBindings. setPresenter is
 * part of the contract but has no backing field here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerLanguageAdapter;

public abstract class LanguageItemBindingBase extends ViewDataBinding {

    public final MaterialTextView name;

    /**
     * Public and mutable; null until setLanguageData runs.
     */
    public TrainerDetailsDataClass.LanguageData languageData;

    public LanguageItemBindingBase(Object bindingComponent, View rootView, int keep, MaterialTextView name) {
        super(bindingComponent, rootView, keep);
        this.name = name;
    }

    public abstract void setLanguageData(TrainerDetailsDataClass.LanguageData model);

    public abstract void setPresenter(TrainerLanguageAdapter.LanguageViewHolder presenter);

}
