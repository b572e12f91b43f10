/*
 * Declares the abstract binding for a goals progress item. It holds a progress data variable and
 * the layout, icon, title and value views, and a subclass implements setPresenter and
 * setProgressData. Unlike the data setter, setPresenter has no matching field in this class.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.model.GoalsDataClass;

import app.goals.adapter.WeekProgressAdapter;

public abstract class GoalsProgressBinding extends ViewDataBinding {

  public GoalsDataClass.ProgressData mProgressData;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The layout1 ConstraintLayout is accepted but not stored in a field; the other four views are
   * kept.
   */
  public GoalsProgressBinding(@Nullable java.lang.Object _bindingComponent, @NonNull
      android.view.View _root, int _localFieldCount, @NonNull LinearLayoutCompat layout,
      @NonNull ImageView icon, @NonNull ConstraintLayout layout1, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setPresenter(@Nullable WeekProgressAdapter.WeekProgressViewHolder presenter);

  public abstract void setProgressData(@Nullable GoalsDataClass.ProgressData progressData);
}
