/*
 * Binds one live-class search result: the result's image, language, time and name fill an icon and
 * three text views. A join button shows one of two labels depending on the enrolled flag. Clicks
 * on the button or the icon both call the presenter's enrollInLiveClass with the current result.
 * Setters mark bit 0x1 for the result and 0x2 for the presenter and request a rebind. The
 * constructor queues 0x4 for the first full bind, and executeBindings consumes the bits under the
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultItemBinding extends app.databinding.SearchLiveItemBinding implements ItemClickListener.OnItemClickListener {
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback8;
  public final android.view.View.OnClickListener mCallback7;

  public SearchResultItemBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so all six views are located by layout tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }
  private SearchResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
    this.joinButton.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeView.setTag(null);
    this.statusView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback8 = new ItemClickListener(this, 2);
    mCallback7 = new ItemClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // The first pass attaches the listeners and fills every view once.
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
  public void setLiveResult(com.garnero.app.model.SearchLiveData.LiveResult LiveResult) {
    this.mLiveResult = LiveResult;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public void setLivePresenter(app.search.adapter.SearchLiveAdapter.SearchLiveViewHolder LivePresenter) {
    this.mLivePresenter = LivePresenter;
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
    com.garnero.app.model.SearchLiveData.LiveResult liveResult = mLiveResult;
    java.lang.String liveResultTime = null;
    java.lang.String liveResultLanguage = null;
    java.lang.Boolean liveResultEnrolled = null;
    java.lang.String liveResultName = null;
    java.lang.String liveResultImage = null;

    // Reads the result's fields only on a result change or the first bind; with a null result each
    // value stays null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (liveResult != null) {
            // read liveResult.time
            liveResultTime = liveResult.getTime();
            // read liveResult.language
            liveResultLanguage = liveResult.getLanguage();
            // read liveResult.enrolled
            liveResultEnrolled = liveResult.isEnrolled();
            // read liveResult.name
            liveResultName = liveResult.getName();
            // read liveResult.image
            liveResultImage = liveResult.getImage();
        }
    }
    boolean safeUnboxLiveResultEnrolled = false;
    java.lang.String joinButtonAndroidStringEnrolledJoinButtonAndroidStringEnroll = null;

    // A null enrolled value counts as false, so unboxing never throws. The label comes from the
    // join button's own resources: true gives R.string.enrolled, while false or null gives
    // R.string.enroll. Example: isEnrolled() returning null yields false and the enroll label.
    if ((dirtyFlags & 0x5L) != 0) {
        // read safeUnbox(liveResult.enrolled)
        safeUnboxLiveResultEnrolled = liveResultEnrolled == null ? false : liveResultEnrolled;

        if((dirtyFlags & 0x5L) != 0) {
            if(safeUnboxLiveResultEnrolled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read (safeUnbox(liveResult.enrolled)) ? @string/enrolled : @string/enroll
            joinButtonAndroidStringEnrolledJoinButtonAndroidStringEnroll = ((safeUnboxLiveResultEnrolled) ? (joinButton.getResources().getString(R.string.enrolled)) : (joinButton.getResources().getString(R.string.enroll)));
    }
    // Source id 2 goes on the join button and id 1 on the icon, attached only on the first bind
    // since they read the fields at click time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.joinButton.setOnClickListener(mCallback8);
      this.iconView.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The label, image and texts update together whenever the result changes. The title view
      // shows language, the time view time and the status view name.
      TextViewBindingAdapter.setText(this.joinButton, joinButtonAndroidStringEnrolledJoinButtonAndroidStringEnroll);
      app.binding.BindingAdapters.loadImage(this.iconView, liveResultImage);
      TextViewBindingAdapter.setText(this.titleView, liveResultLanguage);
      TextViewBindingAdapter.setText(this.timeView, liveResultTime);
      TextViewBindingAdapter.setText(this.statusView, liveResultName);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // liveResult
    com.garnero.app.model.SearchLiveData.LiveResult liveResult = mLiveResult;
    // presenter
    app.search.adapter.SearchLiveAdapter.SearchLiveViewHolder presenter = mLivePresenter;

    // Both ids call enrollInLiveClass whether or not the result is already enrolled; with no
    // presenter the click is dropped.
    switch(sourceId) {
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.enrollInLiveClass(liveResult);
        }
        break;
      }
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.enrollInLiveClass(liveResult);
        }
        break;
      }
    }
  }
}
