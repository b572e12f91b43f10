package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.model.BookTrainerDataClass;

import app.trainer.adapter.BookTrainerOverviewAdapter;
import app.trainer.adapter.BookTrainerSessionAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Binds a trainer overview block. The title comes from the overview, and the RecyclerView gets a
 * fresh adapter chosen by the overview's type. setData sets bit 0x2 and requests a rebind.
 * executeBindings snapshots and clears the flags under the object lock, then rebuilds the title
 * and adapter when the data or full-rebind bit is set. The listener setter keeps no state, so the
 * overview is the only input.
 */
public class TrainerOverviewBindingImpl extends TrainerOverviewBinding  {

  // 0x2: data changed, 0x4: full rebind
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public TrainerOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: index 0 is the root layout, 1 the title and 2 the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private TrainerOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 4 is the id setData notifies. Any other id returns false.
      if (4 == variableId) {
        setData((com.garnero.app.model.BookTrainerDataClass.Overview) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    com.garnero.app.model.BookTrainerDataClass.Overview data = mData;

    // Here the data bit is 0x2, so the mask is 0x6. For example, setData with an overview of type
    // "RightImage" holding three images sets 0x2; the next pass writes the title and installs a
    // session adapter over those three images.
    if ((dirtyFlags & 0x6L) != 0) {



            if (data != null) {
              // read data.title
              dataTitle = data.getTitle();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, dataTitle);
      RecyclerView view = this.recyclerView;
      RecyclerView.Adapter adapter;
      // a paragraph lists the overview itself, a right image block lists its images
      if (StringsKt.equals(data.getType(), "paragraph", true)) {
        ArrayList<BookTrainerDataClass.Overview> list = new ArrayList<>();
        list.add(data);
        if (list.isEmpty()) {
          return;
        }
        Context context = view.getContext();
        adapter = new BookTrainerOverviewAdapter(context, list);
      } else {
        // Any type other than paragraph or rightImage returns here. The title is already set, but
        // setAdapter is never reached, so the list keeps whatever adapter it had before.
        if (!StringsKt.equals(data.getType(), "rightImage", true)) {
          return;
        }
        ArrayList list = new ArrayList<>();
        ArrayList<BookTrainerDataClass.RightImageData> rightImageData = data.getRight_image_data();
        // If the right-image list is null, this throws NullPointerException and the bind stops
        // before the adapter is changed.
        Intrinsics.checkNotNull(rightImageData);
        list.addAll(rightImageData);
        // An empty image list also returns before setAdapter, so the previous adapter stays.
        if (list.isEmpty()) {
          return;
        }
        Context context = view.getContext();
        adapter = new BookTrainerSessionAdapter(context, list);
      }
      // Each qualifying pass builds and sets a new adapter instead of updating the old one.
      view.setAdapter(adapter);
    }
  }
  @Override
  public void setData(@Nullable com.garnero.app.model.BookTrainerDataClass.Overview data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable app.trainer.adapter.BookTrainerOverviewAdapter2.BookTrainerOverviewViewHolder Listener) {
  }
}
