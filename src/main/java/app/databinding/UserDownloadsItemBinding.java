package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.UserDownloads;

import app.goals.adapter.DownloadsAdapter;

/**
 * Base for a download row; the downloaded flag is a boxed Boolean, so it may be null as well as
 * true or false.
 */
public abstract class UserDownloadsItemBinding extends ViewDataBinding {
  public final ConstraintLayout actionLayout;

  public final MaterialCardView downloadCard;

  public UserDownloads mDownload;

  public DownloadsAdapter.DownloadsViewHolder mDownloadPresenter;

  public Boolean mDownloaded;

  public final ConstraintLayout mboundView0;

  public final AppCompatImageView mboundView2;

  public final AppCompatImageView mboundView3;

  public final AppCompatImageView mboundView4;

  public final MaterialTextView titleView;

  /**
   * The argument order differs from the field order: the root layout comes first, before the card
   * and the action layout.
   */
  public UserDownloadsItemBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, MaterialCardView paramMaterialCardView, ConstraintLayout paramConstraintLayout1, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, AppCompatImageView paramAppCompatImageView3, MaterialTextView paramMaterialTextView) {
    super(paramObject, paramView, paramInt);
    this.mboundView0 = paramConstraintLayout;
    this.downloadCard = paramMaterialCardView;
    this.actionLayout = paramConstraintLayout1;
    this.mboundView2 = paramAppCompatImageView1;
    this.mboundView3 = paramAppCompatImageView2;
    this.mboundView4 = paramAppCompatImageView3;
    this.titleView = paramMaterialTextView;
  }

  public abstract void setDownload(UserDownloads paramUserDownloads);

  public abstract void setDownloadPresenter(DownloadsAdapter.DownloadsViewHolder paramViewHolder);

  public abstract void setDownloaded(Boolean paramBoolean);
}
