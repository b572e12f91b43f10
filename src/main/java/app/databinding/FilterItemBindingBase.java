/*
 * Abstract base for a filter row binding. It holds the name view plus the filter data and
 * presenter, which FilterItemBinding3 stores in its setters and reads both when binding and on
 * tap.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.filter.FilteredAdapter;
import com.garnero.app.model.FilterDataClass;

public abstract class FilterItemBindingBase extends ViewDataBinding {

    public final MaterialTextView name;

    /**
     * Public and mutable fields; both are null until their setters run.
     */
    public FilterDataClass.FilterData filterData;
    public FilteredAdapter.FilteredViewHolder presenter;

    public FilterItemBindingBase(Object bindingComponent, View rootView, int keep, MaterialTextView name) {
        super(bindingComponent, rootView, keep);
        this.name = name;
    }

    public abstract void setFilterData(FilterDataClass.FilterData model);

    public abstract void setPresenter(FilteredAdapter.FilteredViewHolder presenter);

}
