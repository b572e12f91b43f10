/*
 * Binds one trainer plan card: amount, name, duration and symbol strings fill four text views, and
 * the plan's about list becomes a TrainerPlanDescriptionAdapter on a RecyclerView. setTrainerPlan
 * marks bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits under the
 * object lock and refreshes all of it when 0x1 or the constructor's 0x4 is present. setHandler
 * keeps nothing, and no click listener is attached here.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.TrainerPlanDataClass;
import app.trainer.adapter.TrainerPlanAdapter.TrainerPlanViewHolder;
import app.trainer.adapter.TrainerPlanDescriptionAdapter;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerPlanBinding extends TrainerPlanBindingBase  {

    /**
     * Static map shared by all instances: the views with ids startNow and best are found by id and
     * fill slots 6 and 7 of the mapBindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startNow, 6);
        sViewsWithIds.put(R.id.best, 7);
    }
    public final ConstraintLayout container;
    // 0x1L: trainerPlan, 0x4L: everything
    public long mDirtyFlags = -1L;

    public TrainerPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots in total; slot 0 is the container kept here, and the other seven go to the
        // base in the order 3, 7, 1, 5, 4, 6, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TrainerPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[1]
                , (RecyclerView) bindings[5]
                , (MaterialTextView) bindings[4]
                , (MaterialButton) bindings[6]
                , (MaterialTextView) bindings[2]
        );
        // Tags are cleared only for the bound views; the startNow and best views, found through
        // sViewsWithIds, are left alone.
        this.titleView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.footerView.setTag(null);
        this.scheduleList.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 start value with 0x4, so the first pass binds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTrainerPlan(TrainerPlanDataClass TrainerPlan) {
        this.trainerPlan = TrainerPlan;
        synchronized (this) {
            // For example, the constructor's 0x4 plus this bit gives 0x5, and both content checks
            // below pass, since 0x5 & 0x5 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setHandler(TrainerPlanViewHolder Handler) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrainerPlanDataClass trainerPlan = this.trainerPlan;
        java.lang.String TrainerPlanDuration = null;
        java.lang.String TrainerPlanAmount = null;
        java.lang.String TrainerPlanName = null;
        java.lang.String TrainerPlanSymbol = null;

        // Mask 0x5 tests the plan bit and the all bit. This class only ever sets 0x1 or 0x4, so
        // every pass with any pending bit rebinds all four texts and the list.
        if ((dirtyFlags & 0x5L) != 0) {
            if (trainerPlan != null) {
                TrainerPlanDuration = trainerPlan.getDuration();
                TrainerPlanAmount = trainerPlan.getAmount();
                TrainerPlanName = trainerPlan.getName();
                TrainerPlanSymbol = trainerPlan.getSymbol();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The pairing is not by name: titleView shows the amount, footerView the name,
            // descriptionView the duration, and priceView the symbol.
            TextViewBindingAdapter.setText(this.titleView, TrainerPlanAmount);
            TextViewBindingAdapter.setText(this.footerView, TrainerPlanName);
            // list the plan's "about" entries, if there are any
            RecyclerView aboutList = this.scheduleList;
            // A fresh ArrayList is filled from the plan's about list, so the adapter gets its own
            // list object rather than the one the plan holds.
            ArrayList<TrainerPlanDataClass.About> list = new ArrayList<>();
            ArrayList<TrainerPlanDataClass.About> about = trainerPlan.getAbout();
            list.addAll(about);
            // An empty list removes any adapter already on the RecyclerView.
            if (!list.isEmpty()) {
                Context context = aboutList.getContext();
                // A new adapter is built on each such pass and replaces the one already on the
                // RecyclerView.
                aboutList.setAdapter(new TrainerPlanDescriptionAdapter(context, list));
            } else {
                aboutList.setAdapter(null);
            }
            TextViewBindingAdapter.setText(this.descriptionView, TrainerPlanDuration);
            TextViewBindingAdapter.setText(this.priceView, TrainerPlanSymbol);
        }
    }
}
