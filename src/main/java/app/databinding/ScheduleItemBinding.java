/*
 * Holds the views of a schedule item (title, subtitle, container, label and value) for code that
 * fills them directly. It has no variables and no setters.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ScheduleItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * label1Text and value1Text are accepted but not stored; only labelText and valueText are kept
   * in fields.
   */
  public ScheduleItemBinding(@Nullable java.lang.Object _bindingComponent, @NonNull
      android.view.View _root, int _localFieldCount, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView label1Text, @NonNull MaterialTextView value1Text,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
