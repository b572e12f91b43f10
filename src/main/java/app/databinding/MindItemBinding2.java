/*
 * Binds one section of a list: the section title goes into a text view, and a nested RecyclerView
 * is given an adapter chosen by the section's type. A click on the description view calls the
 * presenter with the current data. Setters mark bit 0x1 for the data and 0x2 for the presenter in
 * mDirtyFlags and request a rebind, while the constructor queues 0x4 for the first full bind.
 * executeBindings consumes the bits under the lock and rebuilds the nested list only when the data
 * changed or on the first bind.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import app.mind.ui.MindProgramAdapter;
import app.mind.ui.MindSubscriptionAdapter;
import com.garnero.app.model.MindDataClass;
import app.ui.click.ItemClickListener;

import java.util.ArrayList;
import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MindItemBinding2 extends app.databinding.MindItemBinding implements ItemClickListener.OnItemClickListener {
  public long mDirtyFlags = -1L;
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public final androidx.recyclerview.widget.RecyclerView mboundView3;
  // listeners
  public final android.view.View.OnClickListener mCallback3;

  public MindItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots, all found by layout tag: the root, the two text views and the nested list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }
  private MindItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new ItemClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setMindData(com.garnero.app.model.MindDataClass MindData) {
    this.mMindData = MindData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public void setMindPresenter(app.mind.ui.MindAdapter.MindViewHolder MindPresenter) {
    this.mMindPresenter = MindPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mindDataTitle = null;
    com.garnero.app.model.MindDataClass mindData = mMindData;

    if ((dirtyFlags & 0x5L) != 0) {
        if (mindData != null) {
            // read mindData.title
            mindDataTitle = mindData.getTitle();
        }
    }
    // Runs on a data change or the first bind, so swapping only the presenter never rebuilds the
    // adapter.
    if ((dirtyFlags & 0x5L) != 0) {
      // The type checks below ignore case, so "PROGRAM" or "Program" take the program branch. A
      // null type matches neither and falls through to clearing the adapter.
      androidx.recyclerview.widget.RecyclerView recyclerView = this.mboundView3;
      // program sections list their programs, subscription sections show the section itself
      if ("program".equalsIgnoreCase(mindData.getType())) {
        ArrayList<MindDataClass.ProgramData> programs = new ArrayList<>();
        ArrayList<MindDataClass.ProgramData> programData = mindData.getProgram_data();
        // A null program list throws a NullPointerException here instead of being treated as
        // empty.
        Objects.requireNonNull(programData);
        // Copies into a fresh list, so the adapter holds its own list rather than the model's.
        programs.addAll(programData);
        // An empty program list clears whatever adapter was there before.
        if (!programs.isEmpty()) {
          Context context = recyclerView.getContext();
          recyclerView.setAdapter(new MindProgramAdapter(context, programs, true));
        } else {
          recyclerView.setAdapter(null);
        }
      } else if ("subscriptionButton".equalsIgnoreCase(mindData.getType())) {
        // The adapter takes a list, so the single section is wrapped in a one-element list.
        ArrayList<MindDataClass> items = new ArrayList<>();
        items.add(mindData);
        if (!items.isEmpty()) {
          Context context = recyclerView.getContext();
          recyclerView.setAdapter(new MindSubscriptionAdapter(context, items));
        }
      } else {
        // Any other type clears the adapter, so the nested list does not keep items from data
        // bound earlier.
        recyclerView.setAdapter(null);
      }
      TextViewBindingAdapter.setText(this.titleView, mindDataTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached once on the first bind with source id 1. The click reads the current data and
      // presenter fields when it happens, and onItemClick does not look at the id.
      this.descriptionView.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // mindData
    com.garnero.app.model.MindDataClass mindData = mMindData;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    app.mind.ui.MindAdapter.MindViewHolder presenter = mMindPresenter;

    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.presenterUpdate(mindData);
    }
  }
}
