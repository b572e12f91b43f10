/*
 * Shows the title of a multiple-search result. `viewIds` lets `mapBindings` find the no-result
 * text and the type recycler by id. The title text comes from its binding tag. `setData` stores
 * the model in the inherited field and sets bit `0x1`. `executeBindings` runs on that bit or on
 * the first-bind bit `0x4` and writes the model's title, or null if there is no model. The
 * recycler and the no-result view are only handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.search.adapter.SearchMultipleAdapter;
import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultBinding2 extends SearchMultipleBinding {

    // Views looked up by id that have no binding expressions
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // `noSearchResult` goes to slot 2 and `searchTypeRecycler` to slot 3.
        viewIds.put(R.id.noSearchResult, 2);
        viewIds.put(R.id.searchTypeRecycler, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SearchResultBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots are filled: the root in slot 0, the title text in slot 1, and slots 2 and 3
        // from `viewIds`.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private SearchResultBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 2 and 3 are passed to the superclass in that order.
        super(bindingComponent, view, 0, (com.google.android.material.textview.MaterialTextView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the title text, the one bound child, has its tag cleared.
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // 0x4 requests the first full bind
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        // `data` is the inherited field that `setData` writes.
        com.garnero.app.model.SearchMultipleClass data = this.data;

        // Mask `0x5` is the data bit `0x1` plus the first-bind bit `0x4`, so the title is bound on
        // the first pass and after each `setData`.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                // A null model leaves the title null, and the text view is given null.
                title = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setData(com.garnero.app.model.SearchMultipleClass Data) {
        this.data = Data;
        synchronized (this) {
            // Bit 0x1 marks the data as changed; notifyPropertyChanged(41) notifies listeners of that property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setPresenter(SearchMultipleAdapter.SearchMultipleViewHolder Presenter) {
    }
}
