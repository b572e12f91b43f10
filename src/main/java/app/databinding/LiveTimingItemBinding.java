/*
 * Declares the views and data slots of an enrolment timing row: an enroll button, an icon and
 * three text views for title, date and status, set once in the constructor, plus enroll data and
 * an EnrollAdapter holder that change through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.LiveTimingDataClass;

import app.liveclass.EnrollAdapter;

public abstract class LiveTimingItemBinding extends ViewDataBinding {
  public final MaterialButton enrollButton;

  public LiveTimingDataClass.EnrollData mEnrollData;

  public EnrollAdapter.EnrollViewHolder mEnrollPresenter;

  public final AppCompatImageView iconView;

  public final MaterialTextView titleView;

  public final MaterialTextView dateView;

  public final MaterialTextView statusView;

  /**
   * Arguments map by position: the button, then the icon, then the title, date and status text
   * views; swapping two text arguments would send data to the wrong view.
   */
  public LiveTimingItemBinding(Object paramObject, View paramView, int paramInt, MaterialButton paramMaterialButton, AppCompatImageView paramAppCompatImageView, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, MaterialTextView paramMaterialTextView3) {
    super(paramObject, paramView, paramInt);
    this.enrollButton = paramMaterialButton;
    this.iconView = paramAppCompatImageView;
    this.titleView = paramMaterialTextView1;
    this.dateView = paramMaterialTextView2;
    this.statusView = paramMaterialTextView3;
  }

  public abstract void setEnrollData(LiveTimingDataClass.EnrollData paramData);

  public abstract void setEnrollPresenter(EnrollAdapter.EnrollViewHolder paramViewHolder);
}
