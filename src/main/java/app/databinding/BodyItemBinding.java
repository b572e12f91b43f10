/*
 * Binds one body-form list row: a root layout and a button whose tap opens YogaFormActivity from
 * the presenter's adapter context. setPresenter marks dirty bit 0x1 and setBodyData marks 0x2, and
 * each then requests a rebind. executeBindings reads and clears the bits under the lock, and only
 * on a pass carrying the construction bit 0x4 does it attach mCallback1 to the button. A tap runs
 * from the button through ItemClickListener with id 1 to onItemClick.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;
import com.garnero.app.yogaform.YogaFormActivity;

import app.body.adapter.BodyFormsAdapter;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;

public class BodyItemBinding extends BodyButtonBaseBinding implements ItemClickListener.OnItemClickListener {
  public final View.OnClickListener mCallback1;

  public long mDirtyFlags;

  public final ConstraintLayout mboundView0;

  public BodyItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, null));
  }

  // Takes the views of a single mapping pass over the layout
  private BodyItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (MaterialButton)paramArrayOfObject[1]);
    // All bits are set while the views are being tagged, so hasPendingBindings reports pending
    // work until construction ends.
    this.mDirtyFlags = -1L;
    MaterialButton materialButton = this.button;
    materialButton.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    // Registers this binding on the root view so data binding can find it again from that view.
    paramView.setTag(R.id.dataBinding, this);
    // Id 1 is handed back to onItemClick as paramInt, which this class does not look at.
    this.mCallback1 = new ItemClickListener(this, 1);
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final void onItemClick(int paramInt, View paramView) {
    BodyFormsAdapter.BodyFormsViewHolder bodyFormsViewHolder = this.presenter;
    BodyDataClass bodyDataClass1 = this.bodyData;
    // With no presenter set, the tap is dropped; otherwise the adapter's context launches
    // YogaFormActivity.
    if (bodyFormsViewHolder != null) {
      bodyFormsViewHolder.getAdapter().context.startActivity(new Intent(bodyFormsViewHolder.getAdapter().context, YogaFormActivity.class));
    } 
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      // Taking and clearing the flags inside the lock means a setter that runs meanwhile sets its
      // bit for the next pass instead of losing it.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // The setter bits 0x1 and 0x2 on their own change nothing visible here; only the construction
    // pass installs the listener.
    if ((l & 0x4L) != 0L)
      this.button.setOnClickListener(this.mCallback1); 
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
  public void setBodyData(BodyDataClass paramBodyDataClass) {
    this.bodyData = paramBodyDataClass;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public void setPresenter(BodyFormsAdapter.BodyFormsViewHolder paramBodyFormsViewHolder) {
    this.presenter = paramBodyFormsViewHolder;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(53);
    requestRebind();
  }
}
