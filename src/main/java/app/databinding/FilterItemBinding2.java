/*
 * Binds one filter row: the filter's title fills a text view, and a click on the container calls
 * the presenter with the current filter. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose inputs changed. Bit 0x1 marks the filter, 0x2 the presenter and 0x4
 * the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FilterItemBinding2 extends app.databinding.FilterItemBinding implements ItemClickListener.OnItemClickListener {
  /**
   * Maps view ids to slots 3, 4 and 5 of the six-slot array that mapBindings fills, so those views
   * are found by id rather than by layout tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.colon, 3);
    sViewsWithIds.put(R.id.filteredText, 4);
    sViewsWithIds.put(R.id.next, 5);
  }
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback1;

  public FilterItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FilterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
    this.container.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.valueView.setTag(null);
    // Registers this binding on its root view so it can be looked up from that view later.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ItemClickListener(this, 1);
    synchronized(this) {
        // Queues the first full bind, which attaches the click listener and sets the title once.
        mDirtyFlags = 4L;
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
  public void setFilter(com.garnero.app.model.FilterDataClass.Filter Filter) {
    this.mFilter = Filter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public void setFilterPresenter(app.filter.FilterAdapter.FilterViewHolder FilterPresenter) {
    this.mFilterPresenter = FilterPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String filterTitle = null;
    com.garnero.app.model.FilterDataClass.Filter filter = mFilter;

    // Mask 0x5 means a filter change or the first bind. A presenter change alone never touches a
    // view, since the presenter is read only when a click happens. Example: after setFilter alone
    // the flags are 0x1, so the text updates but the listener is not reattached.
    if ((dirtyFlags & 0x5L) != 0) {
      if (filter != null) {
        // read filter.title
        filterTitle = filter.getTitle();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.container.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.valueView, filterTitle);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // filter
    com.garnero.app.model.FilterDataClass.Filter filter = mFilter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    app.filter.FilterAdapter.FilterViewHolder presenter = mFilterPresenter;

    // A click that arrives before a presenter is set is dropped; a null filter is still passed on.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.presenterUpdate(filter);
    }
  }
}
