/*
 * Declares the view handles and bindable state for a goals row. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and keeps four text views and a
 * RecyclerView as final fields. Subclasses implement the two setters, which fill goalsData and
 * goalsListener and request a rebind. The binding code reads these fields for text and for the
 * nested list, and click handling reads them as well.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import app.goals.adapter.GoalsAdapter2;
import com.garnero.app.model.GoalsDataClass;

public abstract class AbstractGoalsBinding extends ViewDataBinding {
    public final MaterialTextView editView;

    public final MaterialTextView divider;

    public final RecyclerView recyclerView;

    public final MaterialTextView title;

    public final MaterialTextView type;
    public GoalsDataClass goalsData;
    public GoalsAdapter2.GoalsViewHolder goalsListener;

    public AbstractGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView editView, MaterialTextView type, MaterialTextView divider, MaterialTextView title,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
        this.type = type;
        this.divider = divider;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    public abstract void setGoalsData(GoalsDataClass goalsData);

    public abstract void setGoalsListener(GoalsAdapter2.GoalsViewHolder goalsListener);
}
