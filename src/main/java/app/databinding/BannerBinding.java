/*
 * Declares the data-binding base for a banner item. It holds final references to the image,
 * message, action button and title views, and two bindable variables: the banner data and a banner
 * view holder used as the click listener. A concrete subclass resolves the views and implements
 * both setters, which store the value and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.BodyDataClass;

import app.body.adapter.BannerAdapter;

public abstract class BannerBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final MaterialTextView messageText;

  public final MaterialButton actionButton;

  public final MaterialTextView titleText;

  @Bindable
  public BodyDataClass.BannerData mData;

  @Bindable
  public BannerAdapter.BannerViewHolder mListener;

  /**
   * Views are positional and three of them share MaterialTextView-like types, so a subclass must
   * pass them in exactly this order; a swap would still compile.
   */
  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialTextView messageText, MaterialButton actionButton,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setData(@Nullable BodyDataClass.BannerData data);

  public abstract void setListener(@Nullable BannerAdapter.BannerViewHolder listener);
}
