/*
 * Abstract binding for a schedule day row with a single day label. It declares the scheduleDay and
 * scheduleHandler variables, which concrete subclasses bind through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScheduleDayBinding extends ViewDataBinding {


   public final com.google.android.material.textview.MaterialTextView dayLabel;

    // variables
  public  com.garnero.app.model.ScheduleDayData scheduleDay;

  public  app.loginredirect.ScheduleAdapter.ScheduleViewHolder scheduleHandler;

    public ScheduleDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView dayLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLabel = dayLabel;
    }
    public abstract void setScheduleDay(com.garnero.app.model.ScheduleDayData ScheduleDay);

    public abstract void setScheduleHandler(app.loginredirect.ScheduleAdapter.ScheduleViewHolder ScheduleHandler);
}
