/*
 * Binds one search-result section to its title text. setSearchData stores the data, sets bit 1 and
 * requests a rebind. executeBindings takes and clears the bits under the lock and writes the title
 * when bit 1 or first-pass bit 4 is set. The no-result text and the type list are mapped and
 * handed to the base but get no binding here, and setPresenter stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.SearchLiveData;
import app.search.adapter.SearchLiveTitleAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultBinding extends SearchResultBindingBase {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    /**
     * Maps view ids to slots: noSearchResult goes to slot 2 and searchTypeRecycler to slot 3.
     * Slots 0 and 1, the root and the title, are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.noSearchResult, 2);
        sViewsWithIds.put(R.id.searchTypeRecycler, 3);
    }

    public SearchResultBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four slots are filled, and the private constructor casts slots 1 to 3 to the types the
        // base expects.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (MaterialTextView) map[1], (MaterialTextView) map[2],
                (RecyclerView) map[3]);
        this.titleView.setTag(null);

        this.rootLayout =  (ConstraintLayout) map[0];
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchLiveData dataClass = this.searchData;
        // Mask 5 keeps bits 1 and 4. After the constructor and setSearchData the flags are 5, so
        // the title is written; null data writes null and clears it.
        long title = 5L & flags;
        String titleString = null;
        if (title != 0L) {
            if (dataClass != null) {
                titleString = dataClass.getTitle();
            }
        }

        if (title != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSearchData(SearchLiveData searchData) {
        this.searchData = searchData;
        synchronized (this) {
            // Bit 1 marks the search data as changed, and requestRebind schedules the pass that
            // writes the title.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SearchLiveTitleAdapter.SearchLiveTitleViewHolder model) {
    }
}
