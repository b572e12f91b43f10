/*
 * Base binding for a search result group. It holds a title text, a count text and a nested
 * RecyclerView for the results, plus the current SearchMultipleClass value. Subclasses implement
 * setData and setPresenter for the SearchMultipleViewHolder, and no presenter field is declared
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SearchMultipleClass;
import app.search.adapter.SearchMultipleAdapter;

public abstract class SearchMultipleBinding extends ViewDataBinding {
    public final MaterialTextView titleText;
    public final MaterialTextView countText;
    public final RecyclerView resultsList;

    public SearchMultipleClass data;

    /**
     * Stores the three views in the order given, and the subclass decides which mapped view fills
     * each parameter.
     */
    public SearchMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
             MaterialTextView titleText,
             MaterialTextView countText,  RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.titleText = titleText;
        this.countText = countText;
        this.resultsList = resultsList;
    }
    
    public abstract void setData(
            SearchMultipleClass data);

    public abstract void setPresenter(
            SearchMultipleAdapter.SearchMultipleViewHolder presenter);
}
