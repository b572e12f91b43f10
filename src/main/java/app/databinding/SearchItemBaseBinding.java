/*
 * Declares the binding shape for a search result row. It has a leading image, an arrow image and a
 * title text fixed at construction, plus public searchData and presenter slots that subclasses
 * fill through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SearchDataClass;
import app.search.adapter.SearchDataAdapter;

public abstract class SearchItemBaseBinding extends ViewDataBinding {

    public final AppCompatImageView arrowImage;
    public final AppCompatImageView imageView;
    public final MaterialTextView titleText;

    public SearchDataClass searchData;

    public SearchDataAdapter.SearchDataViewHolder presenter;

    /**
     * Parameters map by position: view0 becomes imageView, view1 becomes arrowImage and view2
     * becomes titleText. The card argument is not kept in any field here.
     */
    public SearchItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 MaterialCardView card, AppCompatImageView view0, AppCompatImageView view1,
                                 MaterialTextView view2) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = view0;
        this.arrowImage = view1;
        this.titleText = view2;
    }

    public abstract void setSearchData(// Unknown nullity
                                       SearchDataClass searchData);

    public abstract void setPresenter(// Unknown nullity
                                      SearchDataAdapter.SearchDataViewHolder presenter);
}
