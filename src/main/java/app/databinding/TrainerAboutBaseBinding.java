/*
 * Abstract binding base for one about entry of a trainer plan. It keeps only the about data field
 * and passes the binding component, root and local field count to ViewDataBinding. setListener and
 * setAbout are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.TrainerPlanDescriptionAdapter.TrainerPlanDescriptionViewHolder;
import com.garnero.app.model.TrainerPlanDataClass;

public abstract class TrainerAboutBaseBinding extends ViewDataBinding {
    public TrainerPlanDataClass.About about;

    public TrainerAboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setListener(TrainerPlanDescriptionViewHolder Listener);

    public abstract void setAbout(TrainerPlanDataClass.About About);
}
