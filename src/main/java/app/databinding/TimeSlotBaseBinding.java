/*
 * Abstract binding base for a time-slot row with a ConstraintLayout and a time text. It also holds
 * listener and timeDate fields that stay null here, and leaves setListener and setTimeDate to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.goals.adapter.TimeSlotAdapter.TimeSlotViewHolder;
import com.garnero.app.model.SelectTrainerTimingDataClass;

public abstract class TimeSlotBaseBinding extends ViewDataBinding {
/**
 * This field is named root, but it is separate from the _root view handed to the parent
 * constructor; nothing here checks whether they are the same view.
 */
public final androidx.constraintlayout.widget.ConstraintLayout root;
public final com.google.android.material.textview.MaterialTextView timeText;
    public TimeSlotViewHolder listener;
    public SelectTrainerTimingDataClass.TimeDate timeDate;

    public TimeSlotBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.google.android.material.textview.MaterialTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.timeText = timeText;

    }

    public abstract void setListener(TimeSlotViewHolder Listener);

    public abstract void setTimeDate(SelectTrainerTimingDataClass.TimeDate TimeDate);
}
