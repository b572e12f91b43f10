/*
 * Holds the views of a trainer plan card (five text views and a schedule list) plus the plan they
 * show; concrete bindings implement setTrainerPlan and setHandler to store these values and
 * refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerPlanDataClass;
import app.trainer.adapter.TrainerPlanAdapter;

public abstract class TrainerPlanBindingBase extends ViewDataBinding {

    public final MaterialTextView descriptionView;
    public final MaterialTextView dayView;
    public final MaterialTextView priceView;
    public final RecyclerView scheduleList;
    public final MaterialTextView footerView;
    public final MaterialTextView titleView;

    public TrainerPlanDataClass trainerPlan;
    
    /**
     * The arguments come as description, day, title, schedule list, price, action button, footer,
     * which differs from the field order; a subclass must pass its views in this sequence, since
     * each is matched by position.
     */
    public TrainerPlanBindingBase(Object bindingComponent, View view, int localFieldCount,
    	
            MaterialTextView descriptionView, MaterialTextView dayView, MaterialTextView titleView, RecyclerView scheduleList, MaterialTextView priceView, MaterialButton actionButton, MaterialTextView footerView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.descriptionView = descriptionView;
        this.dayView = dayView;
        this.priceView = priceView;
        this.scheduleList = scheduleList;
        this.footerView = footerView;
        this.titleView = titleView;
    }

    public abstract void setTrainerPlan(TrainerPlanDataClass trainerPlan);
    public abstract void setHandler(TrainerPlanAdapter.TrainerPlanViewHolder handler);
}
