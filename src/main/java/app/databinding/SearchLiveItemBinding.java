/*
 * Declares the views and data slots of a live-class search result row: a join button, an icon and
 * title, time and status text views fixed at construction, plus the live result and a
 * SearchLiveAdapter holder that change through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SearchLiveData;

import app.search.adapter.SearchLiveAdapter;

public abstract class SearchLiveItemBinding extends ViewDataBinding {
  public final MaterialButton joinButton;

  public SearchLiveData.LiveResult mLiveResult;

  public SearchLiveAdapter.SearchLiveViewHolder mLivePresenter;

  public final AppCompatImageView iconView;

  public final MaterialTextView titleView;

  public final MaterialTextView timeView;

  public final MaterialTextView statusView;

  /**
   * Arguments map by position: the button, then the icon, then title, time and status; the three
   * text views share one type, so only the order tells them apart.
   */
  public SearchLiveItemBinding(Object paramObject, View paramView, int paramInt, MaterialButton paramMaterialButton, AppCompatImageView paramAppCompatImageView, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2, MaterialTextView paramMaterialTextView3) {
    super(paramObject, paramView, paramInt);
    this.joinButton = paramMaterialButton;
    this.iconView = paramAppCompatImageView;
    this.titleView = paramMaterialTextView1;
    this.timeView = paramMaterialTextView2;
    this.statusView = paramMaterialTextView3;
  }

  public abstract void setLivePresenter(SearchLiveAdapter.SearchLiveViewHolder paramSearchLiveViewHolder);

  public abstract void setLiveResult(SearchLiveData.LiveResult paramLiveResult);
}
