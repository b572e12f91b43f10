/*
 * Declares the binding base for a tip item: a container layout and a web view. It also declares
 * setters for tip data and a tips view holder, but this base keeps no fields for either value.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.model.GoalsDataClass;

import app.goals.adapter.TipsAdapter;

public abstract class TipsBinding extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final WebView webView;

  /**
   * Only the layout and web view are stored. The image argument is accepted so the constructor
   * keeps its full parameter list.
   */
  public TipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, AppCompatImageView imageView2, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.webView = webView;
  }

  public abstract void setTips(@Nullable GoalsDataClass.TipsData data);

  public abstract void setHandler(@Nullable TipsAdapter.TipsViewHolder handler);
}
