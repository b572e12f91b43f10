/*
 * Abstract data-binding base for a language row. It keeps one title text view and a public
 * languageData slot, and leaves the setters for the language model and the adapter's view holder
 * to concrete subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.trainer.adapter.BookTrainerLanguageAdapter;
import com.garnero.app.model.BookTrainerDataClass;

/**
 * Binding for a single language item.
 */
public abstract class LanguageItemBinding3 extends ViewDataBinding {
    public final MaterialTextView titleView;

    public BookTrainerDataClass.LanguageData languageData;

    public LanguageItemBinding3(Object dataBindingComponent, View base, int index,
                                   MaterialTextView titleView) {
        super(dataBindingComponent, base, index);
        this.titleView = titleView;
    }

    public abstract void setLanguageData(BookTrainerDataClass.LanguageData model);
    public abstract void setHandler(BookTrainerLanguageAdapter.LanguageViewHolder presenter);
}
