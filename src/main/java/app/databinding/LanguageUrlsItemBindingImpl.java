/*
 * Shows the title of a language URLs entry. setLanguageUrls stores the value, sets bit 0x1 and
 * requests a rebind, and executeBindings copies getTitle() into titleText. The constructor queues
 * an initial bind with bit 0x4, and the title update is guarded by the 0x5 mask, which covers both
 * bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.loginredirect.LanguageAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LanguageUrlsItemBindingImpl extends LanguageUrlsItemBinding {

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1;

  public LanguageUrlsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are used, the root as 0 and the title as 1; no view is looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private LanguageUrlsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[1]
        );
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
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

  /**
   * The presenter argument is ignored: no state changes and no rebind is requested.
   */
  @Override
  public void setPresenter(@Nullable LanguageAdapter.LanguageViewHolder Presenter) {
  }

  @Override
  public void setLanguageUrls(@Nullable ProgramDetailsDataClass.LanguageUrls LanguageUrls) {
    this.mLanguageUrls = LanguageUrls;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setter that runs meanwhile marks the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ProgramDetailsDataClass.LanguageUrls androidLanguageUrls = mLanguageUrls;

        java.lang.String androidLanguageUrlsTitle = null;

        // Mask 0x5 covers the languageUrls bit and the initial bind. With null data the title is
        // set to null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (androidLanguageUrls != null) {
                    androidLanguageUrlsTitle = androidLanguageUrls.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidLanguageUrlsTitle);
        }
  }
  /* flag mapping
      flag 0 (0x1L): languageUrls
      flag 2 (0x4L): initial bind
  flag mapping end*/
}
