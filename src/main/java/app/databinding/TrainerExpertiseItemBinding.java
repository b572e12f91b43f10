/*
 * Binds an expertise item by writing the expertise name into the title view. setExpertise marks
 * bit 0x2 and requests a rebind, the constructor queues 0x4 for the first bind, and
 * executeBindings consumes the bits under the lock. setCallback stores nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerExpertiseItemBinding extends app.databinding.ExpertiseItemBinding {
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TrainerExpertiseItemBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots, the root layout and the title, both located by layout tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private TrainerExpertiseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setExpertise(com.garnero.app.model.TrainerDetailsDataClass.ExpertiseData Expertise) {
    this.mExpertise = Expertise;
    synchronized(this) {
      // Example: after setExpertise alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
      // title is rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  /**
   * Ignores its argument and sets no flag, so passing a callback changes nothing in this item.
   */
  @Override
  public void setCallback(app.trainer.adapter.TrainerExpertiseAdapter.ExpertiseViewHolder Callback) {
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String expertiseName = null;
    com.garnero.app.model.TrainerDetailsDataClass.ExpertiseData expertise = mExpertise;

    if ((dirtyFlags & 0x6L) != 0) {
        // A null expertise leaves the name null, which is passed to the title view as is.
        if (expertise != null) {
            // read expertise.name
            expertiseName = expertise.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.title, expertiseName);
    }
  }
}
