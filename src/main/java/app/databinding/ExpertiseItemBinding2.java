/*
 * Concrete binding for an expertise row that shows a single expertise name in a text view.
 * setExpertise stores the item, sets dirty bit 0x2 and requests a rebind. executeBindings then
 * snapshots and clears the bits under the object lock and, when bit 0x2 or the all-bits value 0x4
 * is present, copies the name into the view. setHandler stores nothing, and no click listener is
 * attached here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import app.trainer.adapter.BookTrainerExpertiseAdapter.ExpertiseViewHolder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExpertiseItemBinding2 extends ExpertiseBindingBase  {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // 0x2L: expertise, 0x4L: everything
    public long mDirtyFlags = -1L;

    public ExpertiseItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a two-slot array for this layout: slot 0 holds the ConstraintLayout
        // kept as container, and slot 1 holds the text view handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ExpertiseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.expertiseView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 initializer with 0x4, so the first executeBindings pass binds the view
        // even if no setter has run yet.
        synchronized (this) {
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
    public void setExpertise(com.garnero.app.model.BookTrainerDataClass.ExpertiseData Expertise) {
        this.expertise = Expertise;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setHandler(ExpertiseViewHolder Handler) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expertiseName = null;
        com.garnero.app.model.BookTrainerDataClass.ExpertiseData expertise = this.expertise;

        // Mask 0x6 covers both the expertise bit and the all bit. For example, the first pass
        // after construction carries 0x4, so with no expertise set a null name is still written
        // into the view.
        if ((dirtyFlags & 0x6L) != 0) {
            if (expertise != null) {
                expertiseName = expertise.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.expertiseView, expertiseName);
        }
    }
}
