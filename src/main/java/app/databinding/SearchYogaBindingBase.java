/*
 * Holds the image view of a yoga search row and the search item and handler it binds to; concrete
 * bindings implement both setters to store these values and update the image.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.model.SearchYogaData;
import app.search.adapter.SearchYogaAdapter;

public abstract class SearchYogaBindingBase extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public SearchYogaData searchYoga;
    public SearchYogaAdapter.YogaViewHolder handler;
    
    public SearchYogaBindingBase(Object bindingComponent, View view, int localFieldCount,
    	
            AppCompatImageView imageView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setSearchYoga(SearchYogaData searchYoga);
    public abstract void setHandler(SearchYogaAdapter.YogaViewHolder handler);
}
