/*
 * Declares the binding base for a top image block. It holds a button and a text view, plus a
 * bindable image-data variable and a view-holder handler. A subclass resolves the views from the
 * layout and implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.LiveEnrollClassData;

import app.live.enroll.YourYogiRightAdapter;

public abstract class TopImageBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final MaterialTextView text;

  @Bindable
  public LiveEnrollClassData.TopImageData topImageData;

  @Bindable
  public YourYogiRightAdapter.YourYogiRightViewHolder handler;

  /**
   * The card and button are passed positionally; of the three views, only the button and text are
   * kept as fields.
   */
  public TopImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, MaterialButton button, MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
  }

  public abstract void setTopImageData(@Nullable LiveEnrollClassData.TopImageData data);

  public abstract void setHandler(
      @Nullable YourYogiRightAdapter.YourYogiRightViewHolder handler);
}
