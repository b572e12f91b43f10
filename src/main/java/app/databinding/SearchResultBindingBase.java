/*
 * Abstract base for a search-result section binding. It holds the title text, the no-result text,
 * the type list and the search data. SearchResultBinding passes the mapped views in and stores the
 * data through setSearchData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SearchLiveData;
import app.search.adapter.SearchLiveTitleAdapter;

public abstract class SearchResultBindingBase extends ViewDataBinding {

    public final MaterialTextView titleView;
    public final MaterialTextView noSearchResultView;
    public final RecyclerView typeList;

    public SearchLiveData searchData;

    /**
     * Parameters arrive in slot order (title, no-result text, list) and are stored under fields
     * with different names.
     */
    public SearchResultBindingBase(Object bindingComponent, View rootView, int keep, MaterialTextView title, MaterialTextView noResult, RecyclerView typeList) {
        super(bindingComponent, rootView, keep);
        this.titleView = title;
        this.noSearchResultView = noResult;
        this.typeList = typeList;
    }

    public abstract void setSearchData(SearchLiveData model);

    public abstract void setPresenter(SearchLiveTitleAdapter.SearchLiveTitleViewHolder model);

}
