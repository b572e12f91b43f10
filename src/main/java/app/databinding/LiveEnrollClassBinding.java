/*
 * Declares the abstract binding for a live-enroll row that shows a name, a bio and an image taken
 * from a right image data variable. A subclass implements the setters that update these views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.LiveEnrollClassData;

import app.live.enroll.YourYogiTopAdapter;

public abstract class LiveEnrollClassBinding extends ViewDataBinding {

  public LiveEnrollClassData.RightImageData mRightImageData;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView bioText;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The constructor stores only the three views; this class declares no presenter field.
   */
  public LiveEnrollClassBinding(@Nullable java.lang.Object _bindingComponent, @NonNull
      android.view.View _root, int _localFieldCount, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView bioText, @NonNull AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.bioText = bioText;
    this.image = image;
  }

  public abstract void setPresenter(@Nullable YourYogiTopAdapter.YourYogiTopViewHolder presenter);

  public abstract void setRightImageData(@Nullable LiveEnrollClassData.RightImageData rightImageData);
}
