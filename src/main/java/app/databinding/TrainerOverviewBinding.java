/*
 * Declares the binding base for a trainer overview block: a title view, a RecyclerView and a
 * bindable overview. It also declares a listener setter whose value has no field in this base. The
 * concrete subclass fills the title and chooses the list's adapter from the overview.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.BookTrainerDataClass;

import app.trainer.adapter.BookTrainerOverviewAdapter2;

public abstract class TrainerOverviewBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final RecyclerView recyclerView;

  @Bindable
  public BookTrainerDataClass.Overview mData;

  public TrainerOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setData(@Nullable BookTrainerDataClass.Overview data);

  /**
   * The listener type differs from the adapters the implementation installs, so setting it does
   * not affect which adapter the list shows.
   */
  public abstract void setListener(
      @Nullable BookTrainerOverviewAdapter2.BookTrainerOverviewViewHolder listener);
}
