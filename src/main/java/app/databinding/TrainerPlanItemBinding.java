/*
 * Binds one trainer plan item by filling a nested RecyclerView with a TrainerPlanAdapter over a
 * one-element list that holds the plan. setTrainerPlan marks bit 0x2 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and installs a new adapter when 0x2 or
 * the construction bit 0x4 is set.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerPlanDataClass;

import java.util.ArrayList;

import app.trainer.adapter.TrainerBottomSheetAdapter;
import app.trainer.adapter.TrainerPlanAdapter;
import androidx.databinding.DataBindingComponent;

public class TrainerPlanItemBinding extends TrainerPlanBaseBinding {
  public long mDirtyFlags;

  public final LinearLayoutCompat mboundView0;

  public TrainerPlanItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Two slots: the root layout at 0 and the RecyclerView at 1.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, null));
  }

  // Takes the views of a single mapping pass over the layout
  private TrainerPlanItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[1]);
    this.mDirtyFlags = -1L;
    RecyclerView recyclerView = this.recyclerView;
    recyclerView.setTag(null);
    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)paramArrayOfObject[0];
    this.mboundView0 = linearLayoutCompat;
    linearLayoutCompat.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    TrainerPlanDataClass trainerPlanDataClass = this.trainerPlan;
    // Mask 0x6 is the plan bit 0x2 together with the construction bit 0x4, so the first pass
    // already sets an adapter, using trainerPlan as it stands at that moment.
    if ((l & 0x6L) != 0L) {
      RecyclerView recyclerView = this.recyclerView;
      ArrayList<TrainerPlanDataClass> list = new ArrayList<>();
      list.add(trainerPlanDataClass);
      if (!list.isEmpty()) {
        Context context = recyclerView.getContext();
        // Each pass builds a fresh adapter instead of updating the old one's data; the context
        // comes from the RecyclerView itself.
        recyclerView.setAdapter(new TrainerPlanAdapter(context, list));
      } 
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void setPresenter(TrainerBottomSheetAdapter.TrainerSheetViewHolder paramTrainerSheetViewHolder) {}

  @Override
  public void setTrainerPlan(TrainerPlanDataClass paramTrainerPlanDataClass) {
    this.trainerPlan = paramTrainerPlanDataClass;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(28);
    requestRebind();
  }
}
