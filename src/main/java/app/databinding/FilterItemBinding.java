/*
 * Declares the views and data slots of a filter list row: a container and title and value text
 * views, fixed at construction, plus a filter and a FilterAdapter view holder that change through
 * the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.FilterDataClass;

import app.filter.FilterAdapter;

public abstract class FilterItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  /**
   * Public and not final, unlike the views, so the row's data and holder can be replaced after
   * construction.
   */
  public FilterDataClass.Filter mFilter;

  public FilterAdapter.FilterViewHolder mFilterPresenter;

  public final MaterialTextView titleView;

  public final MaterialTextView valueView;

  public FilterItemBinding(Object paramObject, View paramView, int paramInt, MaterialTextView paramMaterialTextView1, ConstraintLayout paramConstraintLayout, MaterialTextView paramMaterialTextView2, AppCompatImageButton paramAppCompatImageButton, MaterialTextView paramMaterialTextView3) {
    super(paramObject, paramView, paramInt);
    this.container = paramConstraintLayout;
    this.titleView = paramMaterialTextView2;
    this.valueView = paramMaterialTextView3;
  }

  /**
   * Only the slot is declared here; how the filter reaches the views is left to implementations.
   */
  public abstract void setFilter(FilterDataClass.Filter paramFilter);

  public abstract void setFilterPresenter(FilterAdapter.FilterViewHolder paramFilterViewHolder);
}
