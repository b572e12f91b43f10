/*
 * Declares the abstract binding for a language URLs row, with one title view and a language URLs
 * variable; a subclass implements both setters.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.loginredirect.LanguageAdapter;

public abstract class LanguageUrlsItemBinding extends ViewDataBinding {

  public ProgramDetailsDataClass.LanguageUrls mLanguageUrls;

  @NonNull
  public final MaterialTextView titleText;

  public LanguageUrlsItemBinding(@Nullable java.lang.Object _bindingComponent, @NonNull
      android.view.View _root, int _localFieldCount, @NonNull MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * No presenter field is declared in this class, so a subclass has no field here to store this
   * value in.
   */
  public abstract void setPresenter(@Nullable LanguageAdapter.LanguageViewHolder presenter);

  public abstract void setLanguageUrls(@Nullable ProgramDetailsDataClass.LanguageUrls languageUrls);
}
