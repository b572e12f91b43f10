/*
 * Shows an overview's bio in one text view. setOverview stores the value, marks bit 0x1 and
 * requests a rebind. executeBindings() then writes the bio, or null when no overview is set. The
 * dirty bits are shared with the binding pass and guarded by the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OverviewBindingImpl extends OverviewBinding  {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Pending-change bits: 0x1 means the overview changed and 0x4 means the first bind. The
     * constructor overwrites the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public OverviewBindingImpl(DataBindingComponent component, View root) {
        // Two view slots: 0 is the root layout and 1 the bio text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private OverviewBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (com.google.android.material.textview.MaterialTextView) objects[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.bioText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit is set, so the first executeBindings() binds the bio even before setOverview
            // runs.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags together, so a setOverview during executeBindings() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String overviewBio = null;
        com.garnero.app.model.BookTrainerDataClass.Overview overview = this.mOverview;
        // Bits 0x1 and 0x4 (together 0x5) both lead to a rebind. With a null overview, the bio
        // text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (overview != null) {
                overviewBio = overview.getBio();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.bioText, overviewBio);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true between a setter call and the pass it requested.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOverview(com.garnero.app.model.BookTrainerDataClass.Overview Overview) {
        this.mOverview = Overview;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setViewModel(app.trainer.adapter.BookTrainerOverviewAdapter.OverviewViewHolder viewModel) {

    }
}
