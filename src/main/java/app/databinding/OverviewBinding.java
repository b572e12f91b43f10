/*
 * Abstract binding for a single bio text view. It keeps the view and the last overview value, and
 * declares the setters that the implementation overrides to render it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.BookTrainerDataClass;
import app.trainer.adapter.BookTrainerOverviewAdapter;

public abstract class OverviewBinding extends ViewDataBinding {
    public final MaterialTextView bioText;

    /**
     * Holds the last value given to setOverview. The implementation reads it in executeBindings() to set the
     * bio.
     */
    public BookTrainerDataClass.Overview mOverview;

    public OverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             MaterialTextView bioText) {
        // Only stores the resolved bio view, which the implementation fills in executeBindings().
        super(_bindingComponent, _root, _localFieldCount);
        this.bioText = bioText;
    }

    public abstract void setViewModel(BookTrainerOverviewAdapter.OverviewViewHolder viewModel);
    public abstract void setOverview(BookTrainerDataClass.Overview overview);
}
