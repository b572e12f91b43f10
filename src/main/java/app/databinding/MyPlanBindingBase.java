/*
 * Holds the views of a plan row (an action button, an icon and four text views) plus the plan it
 * shows and the handler it reports to. Subclasses implement the two setters to store these values
 * and refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.goals.adapter.MyPlansAdapter;
import com.garnero.app.model.MyPlanData;

public abstract class MyPlanBindingBase extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final AppCompatImageView iconView;
    public final MaterialTextView priceView;
    public final MaterialTextView durationView;
    public final MaterialTextView statusView;
    public final MaterialTextView nameView;

    public MyPlanData plan;
    public MyPlansAdapter.MyPlansViewHolder handler;
    
    /**
     * The arguments arrive in a different order from the fields: button, duration, name, icon,
     * price, status. A subclass must pass its views in exactly this sequence; each one is then
     * assigned to its field by name.
     */
    public MyPlanBindingBase(Object bindingComponent, View view, int localFieldCount,
    	
            MaterialButton actionButton, MaterialTextView durationView, MaterialTextView nameView, AppCompatImageView iconView, MaterialTextView priceView, MaterialTextView statusView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.priceView = priceView;
        this.durationView = durationView;
        this.statusView = statusView;
        this.nameView = nameView;
    }

    public abstract void setPlan(MyPlanData plan);
    public abstract void setHandler(MyPlansAdapter.MyPlansViewHolder handler);
}
