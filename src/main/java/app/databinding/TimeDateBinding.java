/*
 * Abstract binding for a time slot item with a root layout and a time text. It stores the last
 * slot holder and time-date value passed to the setters, which the implementation overrides.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SelectTrainerTimingDataClass;
import app.trainer.adapter.TimeSlotAdapter;

public abstract class TimeDateBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView timeText;

    public TimeSlotAdapter.TimeSlotViewHolder mViewModel;

    public SelectTrainerTimingDataClass.TimeDate mTimeDate;

    /**
     * Here the root layout is a constructor argument kept in the base class, unlike the bindings
     * that map their root in the implementation.
     */
    public TimeDateBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout,
            MaterialTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.timeText = timeText;
    }

    public abstract void setViewModel(app.trainer.adapter.TimeSlotAdapter.TimeSlotViewHolder viewModel);
    public abstract void setTimeDate(SelectTrainerTimingDataClass.TimeDate timeData);
}
