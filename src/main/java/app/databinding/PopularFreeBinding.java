/*
 * Binds a schedule item layout with no data variables of its own. Each pass that sees
 * invalidate-all sets four text views to null text and attaches a click listener to the container.
 * The constructor maps seven views, finding popular and free by id, sets invalidate-all and
 * requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PopularFreeBinding extends app.databinding.ScheduleItemBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * Places the views with ids popular and free in slots 5 and 6 of the seven-slot array built by
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popular, 5);
        sViewsWithIds.put(R.id.free, 6);
    }
    // variables
    public final android.view.View.OnClickListener mCallback2;

    public PopularFreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PopularFreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the superclass: 4, 1, 0 (container), 6 (free), 5 (popular), 2 and
        // 3.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new app.ui.click.ItemClickListener(this, 1);
        // Only invalidate-all is set at first; it satisfies both the 0x6 and 0x4 tests in
        // executeBindings.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x6 includes invalidate-all, so the first pass clears titleText, subtitleText,
        // labelText and valueText.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.subtitleText, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.labelText, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.valueText, (java.lang.String) null);
        }
        // The container listener carries id 1 into onItemClick and is attached only on
        // invalidate-all.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
