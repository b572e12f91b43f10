/*
 * Abstract binding base for a sessions row holding a ConstraintLayout container, a single text
 * view and a sessions data field. It declares setListener and setSessions for subclasses but keeps
 * no listener field of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.BookTrainerExpertiseTitleAdapter.ExpertiseTitleViewHolder;
import com.garnero.app.model.BookTrainerDataClass;

public abstract class SessionsBaseBinding extends ViewDataBinding {
public final androidx.constraintlayout.widget.ConstraintLayout container;
public final com.google.android.material.textview.MaterialTextView textView;
    public BookTrainerDataClass.Sessions sessions;

    /**
     * The container comes first and the text view second; both are final and set only here, so
     * they are in place before any subclass setter can run.
     */
    public SessionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.google.android.material.textview.MaterialTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;

    }

    public abstract void setListener(ExpertiseTitleViewHolder Listener);

    public abstract void setSessions(BookTrainerDataClass.Sessions Sessions);
}
