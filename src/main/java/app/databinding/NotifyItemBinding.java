/*
 * Binds one notification-type row: the text shows the item's description, and a tap on the image
 * asks the server to toggle that notification. The tap goes through ItemClickListener with id 1 to
 * onItemClick. That method reads the stored user id, builds a JSON body and enqueues
 * updateNotifications with a NotificationToggleCallback that gets the item id and the adapter.
 * With an empty user id it shows a sign-up or log-in toast instead. The setters mark bits 0x1
 * (presenter) and 0x2 (data), and executeBindings attaches the image listener only on the 0x4
 * construction pass.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.NotifyDataClass;

import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.profile.update.NotificationToggleCallback;
import app.profile.update.NotificationTypeAdapter;
import app.ui.click.ItemClickListener;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotifyItemBinding extends NotifyItemBaseBinding implements ItemClickListener.OnItemClickListener {
  public final View.OnClickListener mCallback1;

  public long mDirtyFlags;

  public final ConstraintLayout mboundView0;

  public NotifyItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Three slots: the root at 0, the title text at 1 and the image at 2; the base constructor
    // takes the image before the text.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }

  // Takes the views of a single mapping pass over the layout
  private NotifyItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (AppCompatImageView)paramArrayOfObject[2], (MaterialTextView)paramArrayOfObject[1]);
    this.mDirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    AppCompatImageView appCompatImageView = this.imageView;
    appCompatImageView.setTag(null);
    MaterialTextView materialTextView = this.titleText;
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
    NotificationTypeAdapter.ViewHolder viewHolder = this.presenter;
    NotifyDataClass.NotifyData notifyData1 = this.notifyData;
    if (viewHolder != null) {
      String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(viewHolder.adapter.context).getUserId());
      // An empty id is treated as signed out and leads to the toast branch.
      if (userId.length() > 0) {
        // notifyData1 is dereferenced here without a check, so a data item must be bound before
        // the image is tapped.
        Boolean isOn = notifyData1.isON();
        // "2" when notifications are currently on, "1" otherwise
        String notifyStatus = isOn.booleanValue() ? "2" : "1";
        NotificationTypeAdapter adapter = viewHolder.adapter;
        String id = notifyData1.getId();
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("id", id);
        body.addProperty("notify_status", notifyStatus);
        // The call is asynchronous and this method changes no view itself; the callback receives
        // the item id and the adapter.
        ApiClient.createApi().updateNotifications(body).enqueue(new NotificationToggleCallback(id, adapter));
      } else {
        AppUtils appUtils = AppUtils.INSTANCE;
        Context context = viewHolder.adapter.context;
        String message = context.getResources().getString(R.string.kindly_signup_or_login);
        AppUtils.INSTANCE.showToast(context, message);
      } 
    } 
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    NotifyDataClass.NotifyData notifyData = this.notifyData;
    String str = null;
    // Mask 0x6 is the data bit together with the construction bit; for example, after setPresenter
    // alone the flags are 0x1, 0x1 & 0x6 = 0, and the text is left as it is.
    long l1 = l & 0x6L;
    if (l1 != 0L && notifyData != null)
      str = notifyData.getDescription(); 
    if ((l & 0x4L) != 0L)
      this.imageView.setOnClickListener(this.mCallback1); 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.titleText, str); 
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
  public void setNotifyData(NotifyDataClass.NotifyData paramData) {
    this.notifyData = paramData;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public void setPresenter(NotificationTypeAdapter.ViewHolder paramViewHolder) {
    this.presenter = paramViewHolder;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(53);
    requestRebind();
  }
}
