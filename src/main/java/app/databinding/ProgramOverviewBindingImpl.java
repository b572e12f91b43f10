/*
 * Binds an overview's title to titleText. setOverview stores the object, sets bit 0x1 and requests
 * a rebind, and executeBindings reads getTitle() when bit 0x1 or the initial-bind bit 0x4 is set.
 * The WebView is only located and handed to the superclass; nothing here loads content into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.loginredirect.OverviewAdapter2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgramOverviewBindingImpl extends ProgramOverviewBinding {

  /**
   * The WebView has no binding expression, so it is found by R.id.webViewText and placed in slot 2
   * of the three-slot array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.webViewText, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1;

  public ProgramOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ProgramOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[1]
        , (WebView) bindings[2]
        );
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Queues the first pass, which sets the title, or null if no overview has been set yet.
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
  public void setOverview(@Nullable ProgramDetailsDataClass.Overview Overview) {
    this.mOverview = Overview;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * The presenter is dropped: nothing is stored and no rebind is requested.
   */
  @Override
  public void setPresenter(@Nullable OverviewAdapter2.OverviewViewHolder Presenter) {
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ProgramDetailsDataClass.Overview androidOverview = mOverview;

        java.lang.String androidOverviewTitle = null;

        // A null overview keeps the title null, and the 0x5 test still writes that null on the
        // initial pass.
        if ((dirtyFlags & 0x5L) != 0) {

                if (androidOverview != null) {
                    androidOverviewTitle = androidOverview.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidOverviewTitle);
        }
  }
  /* flag mapping
      flag 0 (0x1L): overview
      flag 2 (0x4L): initial bind
  flag mapping end*/
}
