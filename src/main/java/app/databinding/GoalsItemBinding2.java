/*
 * Binds one section of the goals screen. The title and type text come from a goals data object,
 * and the type string, compared without regard to case, decides which nested adapter fills the
 * row's RecyclerView from the matching list in that same object. Tapping the edit view calls the
 * listener's editActivity with the current data. Setters mark bit 0x1 for data and 0x2 for the
 * listener and request a rebind. executeBindings consumes those bits under the lock, and bit 0x4
 * marks the first pass, which attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.goals.adapter.GoalsAdapter;
import app.goals.adapter.GoalsAdapter2;
import app.goals.adapter.ResumeAdapter;
import app.goals.adapter.TipsAdapter;
import app.goals.adapter.WeekProgressAdapter;
import com.garnero.app.model.GoalsDataClass;
import app.ui.click.ItemClickListener;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalsItemBinding2 extends AbstractGoalsBinding implements ItemClickListener.OnItemClickListener {
    // views for binding
    public final ConstraintLayout root;
    // listeners
    public final android.view.View.OnClickListener editClickListener;
    public long dirtyFlags = -1;
    /**
     * viewsWithIds lets mapBindings find a view by its id instead of a binding tag;
     * progress_divider lands in slot 5, which becomes the divider field.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress_divider, 5);
    }
    public GoalsItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots are collected, and the casts in the private constructor must match the slot
        // each view lands in: type at 1, edit at 2, title at 3, list at 4, divider at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }
    private GoalsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.editView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.type.setTag(null);
        this.title.setTag(null);
        this.recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Only one click id exists here, so onItemClick does not switch on its value.
        editClickListener = new ItemClickListener(this,1);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int value, View viewParam){
            // Fields are copied to locals so the null check and the call use the same listener; a
            // null goalsData is still passed through to editActivity.
            final GoalsDataClass goalsData = this.goalsData;
            final GoalsAdapter2.GoalsViewHolder goalsListener = this.goalsListener;
            // presenter != null
            final boolean goalsListenerJavaLangObjectNull = (goalsListener) != (null);


            if (goalsListenerJavaLangObjectNull) {



                goalsListener.editActivity(goalsData);
            }
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter called during this pass sets
        // a new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read var
        final GoalsDataClass androidVargoalsData = this.goalsData;

        // 0x5 covers the data bit and the first-pass bit. Example: construction sets 0x4 and
        // setGoalsData adds 0x1, so the first pass sees 0x5 and does all the work. A listener-only
        // change leaves 0x2, which skips both the text and the adapter work.
        final long androidImageStringNotNull = dirtyFlags & 0x5L;
        java.lang.String androidImageStringNotNullGoalsDataTitleJavaLangStringString = null;
        java.lang.String androidImageStringNotNullGoalsDataTypeJavaLangStringString = null;
        if (androidImageStringNotNull != 0) {
            if (androidVargoalsData != null) {


                // read goalsData.title
                androidImageStringNotNullGoalsDataTitleJavaLangStringString = androidVargoalsData.getTitle();
                // read goalsData.type
                androidImageStringNotNullGoalsDataTypeJavaLangStringString = androidVargoalsData.getType();
            }
        }
        // click listener is attached on the first binding only
        if ((dirtyFlags & 0x4L) != 0) {
            this.editView.setOnClickListener(this.editClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.type, androidImageStringNotNullGoalsDataTypeJavaLangStringString);
            TextViewBindingAdapter.setText(this.title, androidImageStringNotNullGoalsDataTitleJavaLangStringString);
            // the section type picks the adapter; an empty or unknown section clears the list
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.Adapter adapter;
            // Each matching case builds a new adapter, so every data change replaces the nested
            // list rather than updating it. Example: type "Tips" with three tips matches "tips"
            // and yields a TipsAdapter of three items.
            if ("tips".equalsIgnoreCase(androidVargoalsData.getType())) {
                // The data is copied into a new list so the adapter gets an ArrayList; an empty
                // list clears the adapter and returns early.
                ArrayList<GoalsDataClass.TipsData> list = new ArrayList<>();
                list.addAll(androidVargoalsData.getTipsData());
                if (list.isEmpty()) {
                    recyclerView.setAdapter(null);
                    return;
                }
                adapter = new TipsAdapter(recyclerView.getContext(), list);
            } else if ("progress".equalsIgnoreCase(androidVargoalsData.getType())) {
                ArrayList<GoalsDataClass.ProgressData> list = new ArrayList<>();
                list.addAll(androidVargoalsData.getProgressData());
                if (list.isEmpty()) {
                    recyclerView.setAdapter(null);
                    return;
                }
                adapter = new WeekProgressAdapter(recyclerView.getContext(), list);
            } else if ("goals".equalsIgnoreCase(androidVargoalsData.getType())) {
                ArrayList<GoalsDataClass.GoalsData> list = new ArrayList<>();
                list.addAll(androidVargoalsData.getGoalsData());
                if (list.isEmpty()) {
                    recyclerView.setAdapter(null);
                    return;
                }
                adapter = new GoalsAdapter(recyclerView.getContext(), list);
            } else {
                // Any other type, including null, clears the adapter before returning, so a
                // recycled row does not keep its previous items.
                if (!"resume".equalsIgnoreCase(androidVargoalsData.getType())) {
                    recyclerView.setAdapter(null);
                    return;
                }
                ArrayList<GoalsDataClass.ResumedData> list = new ArrayList<>();
                list.addAll(androidVargoalsData.getResumedData());
                if (list.isEmpty()) {
                    recyclerView.setAdapter(null);
                    return;
                }
                adapter = new ResumeAdapter(recyclerView.getContext(), list);
            }
            // Reached only when the chosen list is non-empty; every empty or unmatched case has
            // already set a null adapter and returned.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, so a pass requested by a setter still
            // counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setGoalsData(GoalsDataClass goalsData) {
        this.goalsData = goalsData;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so new data redraws both texts and rebuilds the
            // nested adapter.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setGoalsListener(GoalsAdapter2.GoalsViewHolder goalsListener) {
        this.goalsListener = goalsListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so a new listener updates no view; onItemClick reads the
            // field at click time.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
