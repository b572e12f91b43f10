/*
 * Abstract binding for a live banner layout with an image, four text views and two buttons. It
 * declares the bannerData and bannerHandler variables, which concrete subclasses bind through the
 * abstract setters, and exposes every view as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiveBannerBinding extends ViewDataBinding {


   public final androidx.appcompat.widget.AppCompatImageView imageView;
   public final com.google.android.material.textview.MaterialTextView nameView;
   public final com.google.android.material.button.MaterialButton actionButton;
   public final com.google.android.material.textview.MaterialTextView titleView;
   public final com.google.android.material.textview.MaterialTextView labelView;
   public final com.google.android.material.button.MaterialButton secondaryButton;
   public final com.google.android.material.textview.MaterialTextView subtitleView;

    // variables
  public  com.garnero.app.model.LiveDataClass.BannerData bannerData;

  public  app.live.adapter.BannerAdapter.BannerViewHolder bannerHandler;

    /**
     * Several parameters share a type (four MaterialTextViews, two MaterialButtons), so callers
     * must keep this order; a swap would compile but wire the wrong view to each field.
     */
    public LiveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , com.google.android.material.textview.MaterialTextView nameView
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textview.MaterialTextView titleView
        , com.google.android.material.textview.MaterialTextView labelView
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.google.android.material.textview.MaterialTextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.labelView = labelView;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
    }
    /**
     * Implementations are expected to store the banner data and schedule a rebind of the views
     * that show it.
     */
    public abstract void setBannerData(com.garnero.app.model.LiveDataClass.BannerData BannerData);

    public abstract void setBannerHandler(app.live.adapter.BannerAdapter.BannerViewHolder BannerHandler);
}
