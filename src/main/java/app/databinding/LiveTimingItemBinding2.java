/*
 * Binds one live-class enrollment row: the enroll data's image, expertise, language and name fill
 * an icon and three text views. Clicks on either the icon or the enroll button call the
 * presenter's onEnrollClick with the current data. Setters mark bit 0x1 for the data and 0x2 for
 * the presenter in mDirtyFlags and request a rebind, while the constructor queues bit 0x4 for the
 * first full bind. executeBindings consumes the bits under the lock and touches only views whose
 * inputs changed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveTimingItemBinding2 extends app.databinding.LiveTimingItemBinding implements ItemClickListener.OnItemClickListener {
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback1;

  public LiveTimingItemBinding2(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so all six views, slots 0 to 5, are located by their layout tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }
  private LiveTimingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
    this.enrollButton.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.dateView.setTag(null);
    this.statusView.setTag(null);
    // Stores this binding on the root view so it can be fetched from that view later.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ItemClickListener(this, 2);
    mCallback1 = new ItemClickListener(this, 1);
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
  public void setEnrollData(com.garnero.app.model.LiveTimingDataClass.EnrollData EnrollData) {
    this.mEnrollData = EnrollData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public void setEnrollPresenter(app.liveclass.EnrollAdapter.EnrollViewHolder EnrollPresenter) {
    this.mEnrollPresenter = EnrollPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garnero.app.model.LiveTimingDataClass.EnrollData enrollData = mEnrollData;
    java.lang.String enrollDataName = null;
    java.lang.String enrollDataLanguage = null;
    java.lang.String enrollDataImage = null;
    java.lang.String enrollDataExpertise = null;

    // A data change (0x1) or the first bind (0x4) reloads all four values. With null data each
    // value stays null, and null is what the views receive. A presenter change (0x2) alone skips
    // this block.
    if ((dirtyFlags & 0x5L) != 0) {
        if (enrollData != null) {
            // read enrollData.language
            enrollDataLanguage = enrollData.getLanguage();
            // read enrollData.name
            enrollDataName = enrollData.getName();
            // read enrollData.image
            enrollDataImage = enrollData.getImage();
            // read enrollData.expertise
            enrollDataExpertise = enrollData.getExpertise();
        }
    }
    // Listeners are attached only on the first bind: source id 2 on the enroll button and id 1 on
    // the icon. They read the data and presenter fields at click time, so later setters need not
    // reattach them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.enrollButton.setOnClickListener(mCallback2);
      this.iconView.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      app.binding.BindingAdapters.loadImage(this.iconView, enrollDataImage);
      // The title view shows expertise, the date view language and the status view name.
      TextViewBindingAdapter.setText(this.titleView, enrollDataExpertise);
      TextViewBindingAdapter.setText(this.dateView, enrollDataLanguage);
      TextViewBindingAdapter.setText(this.statusView, enrollDataName);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // enrollData
    com.garnero.app.model.LiveTimingDataClass.EnrollData enrollData = mEnrollData;
    // presenter
    app.liveclass.EnrollAdapter.EnrollViewHolder presenter = mEnrollPresenter;

    // Both ids lead to the same call, so the button and the icon behave alike; without a presenter
    // the click is ignored.
    switch(sourceId) {
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onEnrollClick(enrollData);
        }
        break;
      }
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onEnrollClick(enrollData);
        }
        break;
      }
    }
  }
}
