/*
 * Abstract binding for a plans card with a title, a button and a RecyclerView. It keeps these
 * views plus the last plans value, and declares the setters that the implementation overrides.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.PlansDataClassNew;
import app.goals.adapter.PlansAdapter;

public abstract class PlansBinding extends ViewDataBinding {
    public final MaterialTextView titleText;
    public final MaterialButton button;
    public final RecyclerView recyclerView;

    /**
     * Last value given to setPlans. It is read in executeBindings() for the title and the plan
     * list.
     */
    public PlansDataClassNew mPlans;

    public PlansBinding(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                MaterialTextView titleText,
                                MaterialButton button,
                                RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PlansAdapter.PlansViewHolder viewModel);
    public abstract void setPlans(PlansDataClassNew plans);
}
