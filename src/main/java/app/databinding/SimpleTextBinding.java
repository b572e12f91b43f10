/*
 * Abstract binding that holds a single text view, supplied by a subclass and kept in a final
 * field; it declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SimpleTextBinding extends ViewDataBinding {
  public final MaterialTextView text;

  public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
