/*
 * Declares the views and data slots of a downloads row: two layouts, a card, three icons and a
 * title fixed at construction, plus a download item, a DownloadsAdapter holder and a downloaded
 * flag that change through three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.UserDownloads;

import app.goals.adapter.DownloadsAdapter;

public abstract class UserDownloadsItemBinding extends ViewDataBinding {
  public final ConstraintLayout actionLayout;

  public final MaterialCardView cardView;

  public UserDownloads mDownload;

  public DownloadsAdapter.DownloadsViewHolder mDownloadPresenter;

  /**
   * It is boxed, so besides true and false it can be null until setDownloaded is called.
   */
  public Boolean mDownloaded;

  public final ConstraintLayout container;

  /** Delete mark, shown in edit mode. */
  public final AppCompatImageView downloadIcon;

  public final AppCompatImageView audioIcon;

  public final AppCompatImageView premiumIcon;

  public final MaterialTextView titleView;

  /**
   * The first layout argument becomes container and the second actionLayout, though the card comes
   * between them; the three icons map to downloadIcon, audioIcon and premiumIcon in that order.
   */
  public UserDownloadsItemBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, MaterialCardView paramMaterialCardView, ConstraintLayout paramConstraintLayout1, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, AppCompatImageView paramAppCompatImageView3, MaterialTextView paramMaterialTextView) {
    super(paramObject, paramView, paramInt);
    this.container = paramConstraintLayout;
    this.cardView = paramMaterialCardView;
    this.actionLayout = paramConstraintLayout1;
    this.downloadIcon = paramAppCompatImageView1;
    this.audioIcon = paramAppCompatImageView2;
    this.premiumIcon = paramAppCompatImageView3;
    this.titleView = paramMaterialTextView;
  }

  public abstract void setDownload(UserDownloads paramUserDownloads);

  public abstract void setDownloadPresenter(DownloadsAdapter.DownloadsViewHolder paramViewHolder);

  public abstract void setDownloaded(Boolean paramBoolean);
}
