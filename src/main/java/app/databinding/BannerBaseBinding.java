/*
 * Abstract data-binding base for a banner row: it exposes thirteen public final view references,
 * all assigned once in the constructor, plus a mutable listener field and a banner-data field. A
 * concrete subclass resolves the views from its layout and passes them to this constructor. It
 * must also implement setListener and setBanner, the two abstract setters declared here. Nothing
 * in this class reads the views or the two data fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.adapter.BannerAdapter.BannerListener;
import com.garnero.app.model.HomeDataClass;

public abstract class BannerBaseBinding extends ViewDataBinding {
public final androidx.appcompat.widget.AppCompatImageView bannerImage;
public final androidx.constraintlayout.widget.ConstraintLayout bannerContainer;
public final com.google.android.material.button.MaterialButton primaryButton;
public final com.google.android.material.button.MaterialButton secondaryButton;
public final androidx.appcompat.widget.AppCompatImageView badgeImage;
public final com.google.android.material.textview.MaterialTextView titleText;
public final com.google.android.material.textview.MaterialTextView subtitleText;
public final com.google.android.material.textview.MaterialTextView descriptionText;
public final com.google.android.material.textview.MaterialTextView captionText;
public final com.google.android.material.textview.MaterialTextView footerText;
public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
public final com.google.android.material.button.MaterialButton actionButton;
public final com.google.android.material.textview.MaterialTextView actionText;
    /**
     * Public and not final; nothing in this class assigns it, so it stays null until a subclass or
     * other caller sets it, and the same holds for banner below.
     */
    public BannerListener listener;
    public HomeDataClass.BannerData banner;

    /**
     * Views arrive by position in this parameter order, which is not the field declaration order.
     * badgeImage and titleText come before primaryButton, and secondaryButton sits between
     * descriptionText and captionText. A subclass that swaps two arguments of the same type, such
     * as the two MaterialButtons or any pair of MaterialTextViews, still compiles but wires the
     * wrong view to the field.
     */
    public BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bannerImage
        , androidx.constraintlayout.widget.ConstraintLayout bannerContainer
        , androidx.appcompat.widget.AppCompatImageView badgeImage
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView descriptionText
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.google.android.material.textview.MaterialTextView captionText
        , com.google.android.material.textview.MaterialTextView footerText
        , androidx.constraintlayout.widget.ConstraintLayout actionContainer
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textview.MaterialTextView actionText
    ) {
        // The parent constructor gets the binding component, the inflated root and the local field
        // count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerContainer = bannerContainer;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.captionText = captionText;
        this.footerText = footerText;
        this.actionContainer = actionContainer;
        this.actionButton = actionButton;
        this.actionText = actionText;

    }

    public abstract void setListener(BannerListener Listener);

    public abstract void setBanner(HomeDataClass.BannerData Banner);
}
