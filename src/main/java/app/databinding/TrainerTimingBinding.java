/*
 * Declares the binding base for a time-slot row: a container layout, a time text view, a bindable
 * time-date value and a time-slot presenter as handler. A subclass resolves the two views and
 * implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import app.home.adapter.RescheduleTimeAdapter.TimeSlotPresenter;

public abstract class TrainerTimingBinding extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final MaterialTextView timeText;

  @Bindable
  public SelectTrainerTimingDataClass.TimeDate timeDate;

  @Bindable
  public TimeSlotPresenter handler;

  /**
   * The layout and text view are stored as given. The local field count is forwarded unchanged to
   * ViewDataBinding.
   */
  public TrainerTimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, MaterialTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.timeText = timeText;
  }

  public abstract void setTimeDate(@Nullable SelectTrainerTimingDataClass.TimeDate data);

  public abstract void setHandler(@Nullable TimeSlotPresenter handler);
}
