/*
 * Binds a LiveEnrollClassData.Overview to a title and a paragraph text view. setOverviewData
 * stores the value, raises flag 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under lock and writes both texts when the data flag or invalidate-all (0x4) is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveEnrollOverviewItemBinding extends app.databinding.LiveEnrollOverviewBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiveEnrollOverviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three slots: 0 the root layout, 1 the title and 2 the paragraph.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LiveEnrollOverviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                );
        this.titleView.setTag(null);
        this.paragraphView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only invalidate-all is set at first, so the first pass writes both texts even before any
        // data is set.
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

    /**
     * Raises 0x1; the 0x5 mask in executeBindings picks it up.
     */
    @Override
    public void setOverviewData(com.garnero.app.model.LiveEnrollClassData.Overview OverviewData) {
        this.overviewData = OverviewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * The handler is neither stored nor flagged, so it never affects the bound views.
     */
    @Override
    public void setOverviewHandler(app.live.enroll.LiveBenefitsAdapter.BenefitViewHolder OverviewHandler) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String overviewDataParagarphData = null;
        com.garnero.app.model.LiveEnrollClassData.Overview overviewData = this.overviewData;
        java.lang.String overviewDataTitle = null;

        // Both texts stay null when overviewData is null, so the views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (overviewData != null) {
                    // read overviewData.paragarphData
                    overviewDataParagarphData = overviewData.getParagarph_data();
                    // read overviewData.title
                    overviewDataTitle = overviewData.getTitle();
                }
        }
        // The paragraph text comes from getParagarph_data, and the title from getTitle.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, overviewDataTitle);
            TextViewBindingAdapter.setText(this.paragraphView, overviewDataParagarphData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overviewData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
