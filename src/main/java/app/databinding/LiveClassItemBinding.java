/*
 * Binds one live-class list row whose button shows the class title and, when tapped, logs two
 * analytics events and opens LiveActivity. setLiveData marks bit 0x1 and setPresenter bit 0x2,
 * then requests a rebind. executeBindings takes and clears the bits, rewrites the button text when
 * 0x1 or 0x4 is set, and attaches mCallback1 only on the 0x4 construction pass. Taps arrive
 * through ItemClickListener with id 1 at onItemClick, which needs a presenter to reach the
 * adapter's context.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.R;
import com.garnero.app.liveclassmanagement.LiveActivity;
import com.garnero.app.model.LiveDataClass;

import app.live.adapter.LiveClassAdapter;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveClassItemBinding extends LiveButtonBaseBinding implements ItemClickListener.OnItemClickListener {
  public final ConstraintLayout mboundView0;

  public final View.OnClickListener mCallback1;

  public long mDirtyFlags;

  public LiveClassItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, null));
  }

  // Takes the views of a single mapping pass over the layout
  private LiveClassItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (MaterialButton)paramArrayOfObject[1]);
    // Every bit is set, so the binding counts as pending until the constructor narrows the flags
    // below.
    this.mDirtyFlags = -1L;
    MaterialButton materialButton = this.button;
    materialButton.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ItemClickListener(this, 1);
    synchronized (this) {
      // Only bit 4 (initial bind) stays set, so the first executeBindings() installs the click listener once;
      // bits 1 and 2 wait for setters.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final void onItemClick(int paramInt, View paramView) {
    LiveDataClass liveDataClass = this.liveData;
    LiveClassAdapter.LiveClassViewHolder liveClassViewHolder = this.presenter;
    // With no presenter there is no context, so the whole tap is ignored, the analytics events
    // included.
    if (liveClassViewHolder != null) {
      Properties classTypeProperties = new Properties();
      classTypeProperties.addAttribute("ClassType", "All Classes");
      // Both events carry the fixed value All Classes, whatever liveData holds.
      MoEHelper.getInstance(liveClassViewHolder.getAdapter().context).trackEvent("ClassType", classTypeProperties);
      Properties thumbnailProperties = new Properties();
      thumbnailProperties.addAttribute("ClassThumbNail", "All Classes");
      MoEHelper.getInstance(liveClassViewHolder.getAdapter().context).trackEvent("ClassThumbnailSelected", thumbnailProperties);
      // The activity is started only after both trackEvent calls have returned.
      liveClassViewHolder.getAdapter().context.startActivity(new Intent(liveClassViewHolder.getAdapter().context, LiveActivity.class));
    } 
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str = null;
    LiveDataClass liveDataClass = this.liveData;
    // Mask 0x5 covers the liveData bit 0x1 and the construction bit 0x4, so the text is set on the
    // first pass even before any data arrives; after setPresenter alone the flags are 0x2, and 0x2
    // & 0x5 = 0 skips the text.
    long l1 = l & 0x5L;
    // If liveData is null, str stays null and the button is given null text.
    if (l1 != 0L && liveDataClass != null)
      str = liveDataClass.getTitle(); 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.button, str); 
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
  public void setLiveData(LiveDataClass paramLiveDataClass) {
    this.liveData = paramLiveDataClass;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public void setPresenter(LiveClassAdapter.LiveClassViewHolder paramLiveClassViewHolder) {
    this.presenter = paramLiveClassViewHolder;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(53);
    requestRebind();
  }
}
