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

/**
 * Search-result group binding. Only the title is bound; the no-result label and list come from
 * tagged slots 2 and 3.
 */
public class SearchResultBinding extends SearchResultBindingBase {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.noSearchResult, 2);
        sViewsWithIds.put(R.id.searchTypeRecycler, 3);
    }

    public SearchResultBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.h(bindingComponent, rootView,  4, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (MaterialTextView) map[1], (MaterialTextView) map[2],
                (RecyclerView) map[3]);
        // Only the title slot carried a binding tag. The id-mapped views keep their own tags.
        this.title.setTag(null);

        this.rootLayout =  (ConstraintLayout) map[0];
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        j();
    }

    @Override
    public void c() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchLiveData dataClass = this.searchData;
        // Bits 1 (data) and 4 (first pass) refresh the title. A null model clears it.
        long title = 5L & flags;
        String titleString = null;
        if (title != 0L) {
            if (dataClass != null) {
                titleString = dataClass.getTitle();
            }
        }

        if (title != 0L) {
            g.h.a.H(this.title, titleString);
        }
    }

    @Override
    public boolean e() {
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
            this.dirtyFlags |= 1L;
        }
        b(41);
        super.j();
    }

    @Override
    public void setPresenter(SearchLiveTitleAdapter.SearchLiveTitleViewHolder model) {
    }
}
