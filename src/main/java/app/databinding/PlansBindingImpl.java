/*
 * Renders a plans object as a title and a list of MyPlanData items. setPlans stores the value,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings() sets the title, drops the current
 * adapter, and attaches a new MyPlansAdapter when the plan list has entries. The schedule button
 * is mapped by view id, but the binding pass never writes to it.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MyPlanData;
import app.goals.adapter.MyPlansAdapter;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlansBindingImpl extends PlansBinding  {
    /**
     * Maps the schedule view's id to slot 3, so mapBindings finds that view by id.
     */
    public static final SparseIntArray sIdMap = new SparseIntArray();
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sIdMap.put(R.id.schedule, 3);
    }

    public PlansBindingImpl(DataBindingComponent component, View root) {
        // Four slots: 0 is the root layout, 1 the title, 2 the list and 3 the button found through
        // sIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sIdMap));
    }

    private PlansBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (com.google.android.material.textview.MaterialTextView) objects[1],
                (com.google.android.material.button.MaterialButton) objects[3], (androidx.recyclerview.widget.RecyclerView) objects[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String plansTitle = null;
        com.garnero.app.model.PlansDataClassNew plans = this.mPlans;
        if ((dirtyFlags & 0x5L) != 0) {
            if (plans != null) {
                plansTitle = plans.getTitle();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, plansTitle);

            RecyclerView recyclerView = this.recyclerView;
            // The adapter is removed first, so a plans value whose list is null or empty leaves
            // the list blank instead of showing the previous items.
            recyclerView.setAdapter(null);
            if (plans.getPlan_data() != null) {
                ArrayList<MyPlanData> list = new ArrayList<>();
                // The adapter receives a fresh ArrayList holding the same elements.
                list.addAll(plans.getPlan_data());
                // An empty or null plan list leaves the list without an adapter.
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    recyclerView.setAdapter(new MyPlansAdapter(context, list));
                }
            }
        }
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
    public void setPlans(com.garnero.app.model.PlansDataClassNew Plans) {
        // Stored before bit 0x1 is set. Calls made before the next frame collapse into one pass,
        // which uses the last value.
        this.mPlans = Plans;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setViewModel(app.goals.adapter.PlansAdapter.PlansViewHolder viewModel) {

    }
}
