/*
 * Declares the binding contract for a trainer booking time slot: it holds the current ScheduleTime
 * and makes subclasses supply setters for that value and for the TimingViewHolder presenter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.model.BookTrainerDataClass;
import app.trainer.adapter.BookOneTimingAdapter;

public abstract class BookTrainerTimeBinding extends ViewDataBinding {
    public BookTrainerDataClass.ScheduleTime scheduleTime;

    public BookTrainerTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        
    }
    
    public abstract void setScheduleTime(
            BookTrainerDataClass.ScheduleTime scheduleTime);

    public abstract void setPresenter(
            BookOneTimingAdapter.TimingViewHolder presenter);
}
