/*
 * Binds one banner to its row. The setters record dirty bits and request a rebind. executeBindings
 * later reads those bits to refresh the image and the three texts, and on a full rebind it
 * attaches the two click listeners. Clicks come back through onItemClick, which reads the current
 * listener and banner at click time and forwards the banner to openLink. All changes to
 * mDirtyFlags happen while holding the lock on this object, so a setter and a running bind cannot
 * lose each other's bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.ui.click.ItemClickListener;

public class BannerBindingImpl extends BannerBinding implements
ItemClickListener.OnItemClickListener {

  // 0x1: data changed, 0x2: listener changed, 0x4: full rebind
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // click listeners
  @NonNull
  public final View.OnClickListener onCloseClickListener;
  @NonNull
  public final View.OnClickListener onActionClickListener;

  public BannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots: index 0 is the root layout, 1 the image, 2 the title, 3 the
    // message and 4 the action button. The private constructor casts by these indexes, so they
    // must stay in this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }
  private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.onCloseClickListener = new ItemClickListener(this, 1);
    // Callback id 1 marks the image view and id 2 the action button inside onItemClick. Both
    // listener objects are created once and reused on every full rebind.
    this.onActionClickListener = new ItemClickListener(this, 2);
    // This leaves only the full-rebind bit set, so the first executeBindings fills every view and
    // attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting instead of OR-ing loses nothing, because 0x4 passes the data mask and also
        // the listener-attach test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit on its own, including the listener-only bit 0x2, counts as pending work until
      // executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 1 and 53 are the ids the setters pass to notifyPropertyChanged. Any other id changes
      // nothing and returns false.
      if (1 == variableId) {
        setData((com.garnero.app.model.BodyDataClass.BannerData) variable);
      }
      else if (53 == variableId) {
        setListener((app.body.adapter.BannerAdapter.BannerViewHolder) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.garnero.app.model.BodyDataClass.BannerData Data) {
    this.mData = Data;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to snapshot and clear the
      // flags. If the setter races a running bind, the bit survives for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable app.body.adapter.BannerAdapter.BannerViewHolder Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Neither test in executeBindings covers 0x2, so a new listener redraws nothing. onItemClick
      // reads mListener live, so the new listener still takes effect on the next click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared in one locked step. A setter that fires during the bind
      // raises a fresh bit and requests another pass.
      mDirtyFlags = 0;
    }
    java.lang.String dataImage = null;
    com.garnero.app.model.BodyDataClass.BannerData data = mData;
    java.lang.String dataTitle = null;
    java.lang.String dataMessage = null;
    java.lang.String dataButton_label = null;

    // 0x5 means data changed or full rebind. For example, setData after the first bind leaves the
    // flags at 0x1: the image and texts refresh, but the click listeners are not re-attached.
    if ((dirtyFlags & 0x5L) != 0) {



            // When the banner is null, all four strings stay null, and those nulls are what reach
            // the image loader and the text adapters below.
            if (data != null) {
              // read data.title
              dataTitle = data.getTitle();
              // read data.image
              dataImage = data.getImage();
              // read data.message
              dataMessage = data.getMessage();
              // read data.button_label
              dataButton_label = data.getButton_label();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      BindingAdapters.loadImage(this.imageView, dataImage);
      TextViewBindingAdapter.setText(this.messageText, dataMessage);
      TextViewBindingAdapter.setText(this.actionButton, dataButton_label);
      TextViewBindingAdapter.setText(this.titleText, dataTitle);
    }
    // Only the full-rebind bit attaches listeners, and in this class that bit is set only by
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      this.imageView.setOnClickListener(this.onCloseClickListener);
      this.actionButton.setOnClickListener(this.onActionClickListener);
    }
  }
  // callbacks
  @Override
  public final void onItemClick(int __internalCallbackId, View _view) {
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // data
    com.garnero.app.model.BodyDataClass.BannerData data = mData;
    // listener
    app.body.adapter.BannerAdapter.BannerViewHolder listener = mListener;



    // Both ids forward the current banner, which may be null, to openLink. If no listener has been
    // set, the click is a no-op.
    switch(__internalCallbackId) {
      case 1: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null
        if (listenerJavaLangObjectNull) {




          listener.openLink(data);
        }
        break;
      }
      case 2: {
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null
        if (listenerJavaLangObjectNull) {


          listener.openLink(data);
        }
        break;
      }
    }
  }
}
