package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a language entry's title into a row. setData stores the entry, sets bit 0x1 and requests a
 * rebind. executeBindings then snapshots and clears the flags under the object lock and pushes the
 * title text when the data or full-rebind bit is present. The listener setter is part of the
 * contract but keeps no state, so the row's only bound output is its title.
 */
public class LanguageItemBindingImpl extends LanguageItemBinding  {

  // 0x1: data changed, 0x4: full rebind
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: index 0 is the root layout and index 1 the title view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.titleText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit 0x4, which the 0x5 mask in executeBindings accepts, so the
    // first bind always writes the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 16, the id setData also notifies, is handled. Every other id returns false.
      if (16 == variableId) {
        setData((com.garnero.app.model.SearchMultipleClass.LanguageUrls) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.garnero.app.model.SearchMultipleClass.LanguageUrls Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garnero.app.model.SearchMultipleClass.LanguageUrls data = mData;
    java.lang.String dataTitle = null;

    // The mask 0x5 combines the data bit with the full-rebind bit. After a plain setData the flags
    // are 0x1, and the title is rewritten.
    if ((dirtyFlags & 0x5L) != 0) {



            // A null entry leaves dataTitle null, so the title view is given null text rather than
            // being left untouched.
            if (data != null) {
              // read data.title
              dataTitle = data.getTitle();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, dataTitle);
    }
  }
  /**
   * It stores nothing and requests no rebind, so passing a listener has no effect on the row.
   */
  @Override
  public void setListener(@Nullable app.search.adapter.LanguageChangeAdapter.LanguageChangeViewHolder Listener) {
  }
}
