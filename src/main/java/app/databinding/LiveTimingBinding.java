/*
 * Binds one live-class time slot: the time text and a nested list of enrollments. setLiveTiming
 * stores the data, sets bit 2 and requests a rebind. When bit 2 or the first-pass bit 4 is set,
 * executeBindings writes the time and rebuilds the nested list's adapter from a copy of the
 * enrollment list. setPresenter is ignored.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.liveclass.EnrollAdapter;
import app.liveclass.TitleAdapter;
import com.garnero.app.model.LiveTimingDataClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveTimingBinding extends LiveTimingBindingBase {

    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public LiveTimingBinding(DataBindingComponent bindingComponent, View rootView) {
        // Three slots: slot 0 is the root, slot 1 the time text and slot 2 the nested list.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    private LiveTimingBinding(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (MaterialTextView) map[1], (RecyclerView) map[2]);
        this.time.setTag(null);
        this.recyclerView.setTag(null);
        this.root =  (ConstraintLayout) map[0];
        this.root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is inside the mask of 6, so liveTiming must be set before this first pass
            // runs; a null value fails the data check.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveTimingDataClass dataClass = this.liveTiming;
        // Mask 6 keeps bits 2 and 4, because this class uses bit 2 for the data rather than bit 1.
        // For example, flags of 4 from the constructor plus 2 from setLiveTiming give 6.
        long name = flags & 6L;
        String time = null;

        if ((name != 0L) && (dataClass != null)) {
            time = dataClass.getTime();
        }

        if (name != 0L) {
            TextViewBindingAdapter.setText(this.time, time);
            // Updates using a custom binding adapter implementation
            final RecyclerView reference = this.recyclerView;
            Intrinsics.checkNotNullParameter(reference, "view");
            Intrinsics.checkNotNullParameter(dataClass, "data");
            // Copies the references into a new list, so adding to or removing from the source list
            // later does not change what the adapter holds.
            final ArrayList<LiveTimingDataClass.EnrollData> finalList = new ArrayList<>();
            final List<LiveTimingDataClass.EnrollData> source = dataClass.getEnroll_data();
            // A null enrollment list throws here.
            Intrinsics.checkNotNull(source);
            finalList.addAll(source);
            boolean emptyCheck = finalList.isEmpty();
            // An empty list clears the adapter, so a recycled row shows no old enrollments.
            if (!emptyCheck) {
                Context context = reference.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // Each pass builds a new EnrollAdapter instead of updating the previous one.
                RecyclerView.Adapter adapter = new EnrollAdapter(context, finalList);
                reference.setAdapter(adapter);
            } else {
                reference.setAdapter(null);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setLiveTiming(LiveTimingDataClass liveTiming) {
        this.liveTiming = liveTiming;
        synchronized (this) {
            // Bit 2 marks new timing data, and requestRebind schedules the pass that reads it.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPresenter(TitleAdapter.TitleViewHolder presenter) {
    }
}
