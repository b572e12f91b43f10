package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.LiveTimingDataClass;

import app.liveclass.EnrollAdapter;

/**
 * Base for a live-timing enroll row with a button, an image and three text views.
 */
public abstract class LiveTimingItemBinding extends ViewDataBinding {
  public final MaterialButton enrollButton;

  public LiveTimingDataClass.EnrollData mEnrollData;

  public EnrollAdapter.EnrollViewHolder mEnrollPresenter;

  /**
   * Despite its name, this field holds an image view, not a text view.
   */
  public final AppCompatImageView materialTextView;

  public final MaterialTextView textView2;

  public final MaterialTextView textView3;

  public final MaterialTextView textView4;

  public LiveTimingItemBinding(Object paramObject, View paramView, int paramInt, MaterialButton paramMaterialButton, AppCompatImageView paramAppCompatImageView, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, MaterialTextView paramMaterialTextView3) {
    super(paramObject, paramView, paramInt);
    this.enrollButton = paramMaterialButton;
    this.materialTextView = paramAppCompatImageView;
    this.textView2 = paramMaterialTextView1;
    this.textView3 = paramMaterialTextView2;
    this.textView4 = paramMaterialTextView3;
  }

  public abstract void setEnrollData(LiveTimingDataClass.EnrollData paramData);

  public abstract void setEnrollPresenter(EnrollAdapter.EnrollViewHolder paramViewHolder);
}
