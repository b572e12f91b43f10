/*
 * Binds a ChooseTrainerDataClass to a title text view and a RecyclerView of categories.
 * setTrainerData stores the value, raises dirty flag 0x1 and requests a rebind. executeBindings
 * later takes and clears the flags under the object lock, writes the title and replaces the list
 * adapter with one built from the category data. The flag word mDirtyFlags, guarded by
 * synchronizing on this binding, is the state that setters and the binding pass share.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChooseTrainerBinding extends app.databinding.TrainerListBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChooseTrainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the root view; the casts below fix slot 0 as
        // the root layout, 1 as the title and 2 as the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChooseTrainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.listView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so a lookup on that root view
        // finds this object.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones field initializer with only the invalidate-all bit (0x4), so the
        // first executeBindings pass binds every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any dirty bit left set means a binding pass is still owed.
     */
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
     * Raises 0x1; executeBindings tests mask 0x5 (0x1 | 0x4), so either this flag or
     * invalidate-all rebinds the title and the list.
     */
    @Override
    public void setTrainerData(com.garnero.app.model.ChooseTrainerDataClass TrainerData) {
        this.trainerData = TrainerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * The handler is neither stored nor flagged, so it has no part in what gets bound.
     */
    @Override
    public void setTrainerHandler(app.trainer.adapter.ChooseTrainerAdapter2.ChooseTrainerViewHolder TrainerHandler) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits a setter raises during this pass
        // start another pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trainerData2 = null;
        com.garnero.app.model.ChooseTrainerDataClass trainerData = this.trainerData;

        if ((dirtyFlags & 0x5L) != 0) {



                if (trainerData != null) {
                    // read trainerData.title
                    trainerData2 = trainerData.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, trainerData2);
            // the list adapter is only set when there are categories
            androidx.recyclerview.widget.RecyclerView listView = this.listView;
            // The categories are copied into a fresh list, and that list is what the adapter
            // receives.
            java.util.ArrayList categoryList = new java.util.ArrayList<>();
            java.util.ArrayList<com.garnero.app.model.ChooseTrainerDataClass.CategoryData> trainerDataCategoryData = trainerData.getCategoryData();
            categoryList.addAll(trainerDataCategoryData);
            // With an empty list, no adapter is set, and any adapter from an earlier bind is
            // removed.
            if (!categoryList.isEmpty()) {
                android.content.Context trainerViewViewContext = listView.getContext();
                // Each pass that reaches here builds a new ChooseTrainerAdapter, using the
                // RecyclerView's own context.
                listView.setAdapter(new app.trainer.adapter.ChooseTrainerAdapter(trainerViewViewContext, categoryList));
            } else {
                listView.setAdapter(null);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trainerData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
