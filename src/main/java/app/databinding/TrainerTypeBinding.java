/*
 * Binds the title of a trainer-timing section. The constructor keeps the root layout and hands the
 * title and RecyclerView to the parent. setTrainerTiming stores the data, sets dirty bit 2 and
 * requests a rebind, and the constructor sets bit 4 for the first bind. executeBindings sets the
 * title text only when one of those two bits is set. It never gives the RecyclerView an adapter,
 * and setHandler does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.SelectTrainerTimingDataClass;
import app.trainer.adapter.SelectTrainerTimingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerTypeBinding extends SelectTrainerTimingBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the recycler's layout id at slot 2, which the private constructor casts to
        // RecyclerView for the parent.
        sViewsWithIds.put(R.id.trainerTypeRecycler, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor replaces it with 4 before the first rebind
     * can run.
     */
    public long dirtyFlags = -1L;

    public TrainerTypeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // The views are looked up once; some of them are needed by the parent constructor.
    private TrainerTypeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialTextView) bindings[1], (RecyclerView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        mTitle.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Bit 4 makes the first pass set the title, which is null if no timing data has been
            // set yet.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String title = null;
        SelectTrainerTimingDataClass trainerTiming = mTrainerTiming;
        // Mask 6 is the timing bit 2 plus the first-bind bit 4.
        long changed = 6 & flags;
        if (!(changed == 0 || trainerTiming == null)) {
            title = trainerTiming.getTitle();
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(mTitle, title);
        }
    }

    @Override
    public void setTrainerTiming(SelectTrainerTimingDataClass selectTrainerTimingDataClass) {
        mTrainerTiming = selectTrainerTimingDataClass;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // notifyPropertyChanged(43) reports the timing property change before requestRebind() schedules the rebind.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setHandler(SelectTrainerTimingAdapter.SelectTrainerTitleViewHolder selectTrainerTitleViewHolder) {
    }
}
