/*
 * Shows a trainer's bio: setOverview stores the overview, sets bit 0x1 and requests a rebind, and
 * executeBindings copies getBio into the single text view. The constructor sets 0x4 so the first
 * bind runs even with no overview, which leaves the text null. setPresenter stores nothing.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerParagraphAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerOverviewBinding4 extends TrainerOverviewBinding3 {
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public TrainerOverviewBinding4(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root layout and 1 is the text view handed to the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TrainerOverviewBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (MaterialTextView) bindings[1]);

        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String bio = null;
        // The bits are copied and cleared under the lock, so a later setOverview marks fresh bits
        // and triggers its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TrainerDetailsDataClass.Overview overview = this.mOverview;

        // 0x5 covers a new overview (0x1) and the first bind (0x4); a null overview writes null
        // into the text view.
        long flags = dirtyFlags & 0x5L;
        if (flags != 0 && overview != null) {
            bio = overview.getBio();
        }

        if (flags != 0) {
            TextViewBindingAdapter.setText(this.titleView, bio);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setOverview(TrainerDetailsDataClass.Overview data) {
        this.mOverview = data;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setPresenter(TrainerParagraphAdapter.TrainerParagraphViewHolder presenter) {

    }
}
