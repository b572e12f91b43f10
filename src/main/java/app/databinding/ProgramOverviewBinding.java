/*
 * Declares the abstract binding for a program overview item. It holds an overview variable plus a
 * title view and a WebView, and a subclass implements the setters.
 */
package app.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.loginredirect.OverviewAdapter2;

public abstract class ProgramOverviewBinding extends ViewDataBinding {

  public ProgramDetailsDataClass.Overview mOverview;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * The title and WebView arguments are stored unchanged in final fields.
   */
  public ProgramOverviewBinding(@Nullable java.lang.Object _bindingComponent, @NonNull
      android.view.View _root, int _localFieldCount, @NonNull MaterialTextView titleText,
      @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * Declared for subclasses even though this class keeps no presenter field.
   */
  public abstract void setPresenter(@Nullable OverviewAdapter2.OverviewViewHolder presenter);

  public abstract void setOverview(@Nullable ProgramDetailsDataClass.Overview overview);
}
