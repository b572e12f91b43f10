/*
 * Binds one yoga form row: an image loaded from the form's image string, its name in a text view,
 * and a tap on the whole row that passes the form id as a string to the adapter listener's
 * onItemClick. setPresenter marks bit 0x1 and setYogaForm bit 0x2. executeBindings refreshes the
 * image and name when 0x2 or the construction bit 0x4 is set and attaches the row listener only on
 * the 0x4 pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;

import app.binding.BindingAdapters;
import app.ui.click.ItemClickListener;
import app.yoga.YogaFormsAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class YogaFormItemBinding extends YogaFormBaseBinding implements ItemClickListener.OnItemClickListener {
  public final View.OnClickListener mCallback1;

  public long mDirtyFlags;

  public final ConstraintLayout mboundView0;

  public final MaterialTextView mboundView2;

  public YogaFormItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Three slots: the root at 0, the image at 1 and the name text at 2.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }

  // Takes the views of a single mapping pass over the layout
  private YogaFormItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (AppCompatImageView)paramArrayOfObject[1]);
    this.mDirtyFlags = -1L;
    AppCompatImageView appCompatImageView = this.imageView;
    appCompatImageView.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    // The name text view is kept in this class; the base constructor receives only the image.
    MaterialTextView materialTextView = (MaterialTextView)paramArrayOfObject[2];
    this.mboundView2 = materialTextView;
    materialTextView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ItemClickListener(this, 1);
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final void onItemClick(int paramInt, View paramView) {
    YogaFormsAdapter.YogaFormPresenter yogaFormPresenter = this.presenter;
    BodyDataClass.YogaForms yogaForms = this.yogaForm;
    // yogaForm is dereferenced without a check, so a form must be bound before the row is tapped.
    if (yogaFormPresenter != null)
      yogaFormPresenter.getAdapter().listener.onItemClick(String.valueOf(yogaForms.getId())); 
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    BodyDataClass.YogaForms yogaForms = this.yogaForm;
    // Mask 0x6 is the form bit 0x2 together with the construction bit 0x4; for example, flags 0x1
    // from setPresenter give 0x1 & 0x6 = 0, and the views keep their content.
    long l1 = l & 0x6L;
    String str1 = null;
    String str2 = null;
    if (l1 != 0L && yogaForms != null) {
      str1 = yogaForms.getImage();
      str2 = yogaForms.getName();
    } 
    if (l1 != 0L) {
      BindingAdapters.loadImage(this.imageView, str1);
      TextViewBindingAdapter.setText(this.mboundView2, str2);
    } 
    // The listener is attached to the root, so any tap inside the row counts; on the first pass it
    // is set after the image and text.
    if ((l & 0x4L) != 0L)
      this.mboundView0.setOnClickListener(this.mCallback1); 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void setPresenter(YogaFormsAdapter.YogaFormPresenter paramYogaFormPresenter) {
    this.presenter = paramYogaFormPresenter;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  public void setYogaForm(BodyDataClass.YogaForms paramYogaForms) {
    this.yogaForm = paramYogaForms;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(12);
    requestRebind();
  }
}
