/*
 * Declares the binding base for a language row: one title view and a bindable language entry. It
 * declares setters for the entry and for a view-holder listener, but only the entry has a backing
 * field in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SearchMultipleClass;

import app.search.adapter.LanguageChangeAdapter;

public abstract class LanguageItemBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  @Bindable
  public SearchMultipleClass.LanguageUrls mData;

  /**
   * The title view is supplied already resolved by the subclass, and the local field count goes
   * straight to ViewDataBinding.
   */
  public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setData(@Nullable SearchMultipleClass.LanguageUrls data);

  public abstract void setListener(
      @Nullable LanguageChangeAdapter.LanguageChangeViewHolder listener);
}
