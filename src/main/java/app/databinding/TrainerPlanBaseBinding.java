/*
 * Declares the binding shape for a trainer plan layout holding a RecyclerView, with a public
 * trainerPlan slot that subclasses fill through setTrainerPlan. There is no field for the handler
 * passed to setPresenter, so storing it is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.model.TrainerPlanDataClass;
import app.trainer.adapter.TrainerBottomSheetAdapter;

public abstract class TrainerPlanBaseBinding extends ViewDataBinding {

    public TrainerPlanDataClass trainerPlan;
    public final RecyclerView recyclerView;

    /**
     * Hands the first three arguments to ViewDataBinding and keeps the RecyclerView found by the
     * subclass.
     */
    public TrainerPlanBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTrainerPlan(// Unknown nullity
                                        TrainerPlanDataClass trainerPlan);

    public abstract void setPresenter(// Unknown nullity
                                      TrainerBottomSheetAdapter.TrainerSheetViewHolder handler);
}
