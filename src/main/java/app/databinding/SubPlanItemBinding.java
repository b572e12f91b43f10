/*
 * Builds a binding for a subscription plan row whose views all come from layout ids and have no
 * data expressions. Twelve ids are mapped to array indexes 1 to 12, with index 0 the root. The
 * views are handed to ConstraintGuidelinesBinding. The only dirty bit is the initial 0x1, and
 * executeBindings just clears it, so no view is changed by binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;

public class SubPlanItemBinding extends ConstraintGuidelinesBinding {

    /**
     * Maps each layout id to its index in the 13-slot array that mapBindings fills, for example
     * the plan name text at 6 and the price text at 9.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_subPlanItem_parent, 1);
        sViewsWithIds.put(R.id.guideLine_subPlanItem_start, 2);
        sViewsWithIds.put(R.id.guideLine_subPlanItem_end, 3);
        sViewsWithIds.put(R.id.guideLine_subPlanItem_top, 4);
        sViewsWithIds.put(R.id.guideLine_subPlanItem_bottom, 5);
        sViewsWithIds.put(R.id.tv_subPlanItem_planName, 6);
        sViewsWithIds.put(R.id.tv_subPlanItem_planDuration, 7);
        sViewsWithIds.put(R.id.tv_subPlanItem_planDiscount, 8);
        sViewsWithIds.put(R.id.tv_subPlanItem_price, 9);
        sViewsWithIds.put(R.id.cl_subPlanItem_strikePriceParent, 10);
        sViewsWithIds.put(R.id.tv_subPlanItem_strikePrice, 11);
        sViewsWithIds.put(R.id.tv_subPlanItem_bestSeller, 12);
    }

    public SubPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SubPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so the index order here follows the
        // ConstraintGuidelinesBinding constructor. For example, index 5 (bottom guideline) is
        // third and index 2 (start guideline) is fifth.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[10],
                (Guideline) bindings[5],
                (Guideline) bindings[3],
                (Guideline) bindings[2],
                (Guideline) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[11]);
        dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // With this bit set, hasPendingBindings reports true until the first executeBindings
            // clears it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because this layout has no bound values to push into views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
