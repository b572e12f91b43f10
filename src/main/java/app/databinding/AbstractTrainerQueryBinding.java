/*
 * Declares the view handles for a trainer query screen: a search input and a result label, both
 * stored once in the constructor after ViewDataBinding is initialised. The query data sits in the
 * public mTrainerQueryData field. Subclasses implement the two setters that supply that data and
 * the listener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerQueryData;
import app.trainer.adapter.TrainerQueryAdapter;

public abstract class AbstractTrainerQueryBinding extends ViewDataBinding {
    public final AppCompatEditText searchInput;

    public final MaterialTextView resultLabel;
    public TrainerQueryData mTrainerQueryData;

    public AbstractTrainerQueryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatEditText searchInput, MaterialTextView resultLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.resultLabel = resultLabel;
    }

    public abstract void setTrainerQueryData(TrainerQueryData trainerQueryData);

    public abstract void setTrainerQueryListener(
        TrainerQueryAdapter.TrainerQueryViewHolder trainerQueryListener);
}
