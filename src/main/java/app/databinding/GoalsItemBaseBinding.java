/*
 * Declares the binding shape for a goal list item, with an image view and a title text fixed at
 * construction and a public goalsData slot that subclasses fill through setGoalsData. There is no
 * field for the presenter, so storing it is left to each subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.goals.adapter.GoalsAdapter;
import com.garnero.app.model.GoalsDataClass;

public abstract class GoalsItemBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final MaterialTextView titleText;

    public GoalsDataClass.GoalsData goalsData;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps the two views the subclass
     * found.
     */
    public GoalsItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatImageView imageView, MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setGoalsData(// Unknown nullity
                                      GoalsDataClass.GoalsData goalssData);

    public abstract void setPresenter(// Unknown nullity
                                      GoalsAdapter.GoalsViewHolder presenter);
}
