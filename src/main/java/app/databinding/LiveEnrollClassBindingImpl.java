/*
 * Fills a live-enroll row from a right image data object. setRightImageData stores the object,
 * sets bit 0x1 and requests a rebind. executeBindings then writes the name and bio texts and
 * passes the image string to BindingAdapters.loadImage. The constructor queues the first pass with
 * bit 0x4, and setPresenter leaves all state untouched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.LiveEnrollClassData;

import app.live.enroll.YourYogiTopAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveEnrollClassBindingImpl extends LiveEnrollClassBinding {

  // views
  @NonNull
  public final LinearLayoutCompat mboundView0;

  public long mDirtyFlags = -1;

  public LiveEnrollClassBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root is 0, the image 1, the bio 2 and the name 3. The super call passes them
    // in name, bio, image order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private LiveEnrollClassBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.bioText.setTag(null);
    this.image.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Queues the initial bind, so the views receive values on the first pass, nulls if no data has
    // been set.
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setRightImageData(@Nullable LiveEnrollClassData.RightImageData RightImageData) {
    this.mRightImageData = RightImageData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  /**
   * Ignores the presenter: no field is written and no rebind is requested.
   */
  @Override
  public void setPresenter(@Nullable YourYogiTopAdapter.YourYogiTopViewHolder Presenter) {
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps any bits set during binding for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.garnero.app.model.LiveEnrollClassData.RightImageData androidRightImageData = mRightImageData;

        java.lang.String androidRightImageDataImage = null;
        java.lang.String androidRightImageDataBio = null;
        java.lang.String androidRightImageDataName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null data object leaves name, bio and image null, and those nulls are still
                // written to the views.
                if (androidRightImageData != null) {
                    // read androidRightImageData.image
                    androidRightImageDataImage = androidRightImageData.getImage();
                    // read androidRightImageData.bio
                    androidRightImageDataBio = androidRightImageData.getBio();
                    // read androidRightImageData.name
                    androidRightImageDataName = androidRightImageData.getName();
                }
        }
        // Runs for bit 0x1 or the initial 0x4. For example, flags of 0x1 after setRightImageData
        // give 0x1 & 0x5 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, androidRightImageDataName);
            TextViewBindingAdapter.setText(this.bioText, androidRightImageDataBio);
            app.binding.BindingAdapters.loadImage(this.image, androidRightImageDataImage);
        }
  }
  /* flag mapping
      flag 0 (0x1L): rightImageData
      flag 2 (0x4L): initial bind
  flag mapping end*/
}
