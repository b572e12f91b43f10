/*
 * Binds one plan row: six plan strings fill five text views and one image, and two click listeners
 * route taps to the row's handler. setPlan sets dirty bit 0x1, setHandler sets 0x2, and each
 * requests a rebind. executeBindings snapshots the bits under the lock, refreshes the content when
 * 0x1 or 0x4 is present, and attaches the click listeners only on a 0x4 pass. onItemClick reads
 * the current plan and handler at tap time, so replacing the handler needs no rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanItemBinding extends MyPlanBindingBase implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * Read and written only inside synchronized(this) blocks, so a setter on another thread cannot
     * lose its bit between the read and the clear in executeBindings.
     */
    public long mDirtyFlags = -1L;
public final androidx.constraintlayout.widget.ConstraintLayout planContainer;
public final android.view.View.OnClickListener mCallback2;
public final android.view.View.OnClickListener mCallback3;

    public PlanItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private PlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots from mapBindings: slot 0 is the planContainer kept in this class, and slots
        // 6, 3, 4, 1, 5 and 2 go to the base constructor in that order.
        super(bindingComponent, root, 0
  , (com.google.android.material.button.MaterialButton) bindings[6]
  , (com.google.android.material.textview.MaterialTextView) bindings[3]
  , (com.google.android.material.textview.MaterialTextView) bindings[4]
  , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
  , (com.google.android.material.textview.MaterialTextView) bindings[5]
  , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
this.actionButton.setTag(null);
this.nameView.setTag(null);
this.durationView.setTag(null);
this.iconView.setTag(null);
this.planContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
this.planContainer.setTag(null);
this.priceView.setTag(null);
this.statusView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new app.ui.click.ItemClickListener(this, 2);
// Both callbacks end in onItemClick. The id given here, 2 for the action button's mCallback2 and 1
// for the container's mCallback3, selects the switch case there.
mCallback3 = new app.ui.click.ItemClickListener(this, 1);
        // Invalidate all binding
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
    public void setPlan(com.garnero.app.model.MyPlanData Plan) {
        this.plan = Plan;
        synchronized(this) {
            // Bit 0x1 marks the plan; combined with the constructor's 0x4, the first pass sees 0x5
            // and binds both the content and the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    @Override
    public void setHandler(app.goals.adapter.MyPlansAdapter.MyPlansViewHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a handler change on its own
            // rewrites no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnero.app.model.MyPlanData plan = this.plan;
        java.lang.String PlanDescriptionTwo = null;
        java.lang.String PlanStarting_price = null;
        java.lang.String PlanStatus_name = null;
        java.lang.String PlanDescriptionOne = null;
        java.lang.String PlanImage = null;
        java.lang.String PlanPlan_name = null;

        // Mask 0x5 means plan-or-everything. For example, flags of 0x2 from setHandler alone give
        // 0x2 & 0x5 = 0, so no getter is called and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (plan != null) {
                    // read Plan.description_two
                    PlanDescriptionTwo = plan.getDescription_two();
                    // read Plan.starting_price
                    PlanStarting_price = plan.getStarting_price();
                    // read Plan.slotTitle
                    PlanStatus_name = plan.getSlotTitle();
                    // read Plan.description_one
                    PlanDescriptionOne = plan.getDescription_one();
                    // read Plan.image
                    PlanImage = plan.getImage();
                    // read Plan.plan_name
                    PlanPlan_name = plan.getPlan_name();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Pairing is by position, not by name: the button shows the slot title, nameView the
            // first description, durationView the second, priceView the starting price and
            // statusView the plan name. A null plan writes null into each of them.
            TextViewBindingAdapter.setText(this.actionButton, PlanStatus_name);
            TextViewBindingAdapter.setText(this.nameView, PlanDescriptionOne);
            TextViewBindingAdapter.setText(this.durationView, PlanDescriptionTwo);
            // The image URL goes through the app's shared loadImage binding adapter rather than
            // straight to the ImageView.
            app.binding.BindingAdapters.loadImage(this.iconView, PlanImage);
            TextViewBindingAdapter.setText(this.priceView, PlanStarting_price);
            TextViewBindingAdapter.setText(this.statusView, PlanPlan_name);
        }
        // Listeners are attached only when the all bit is set, which happens on the pass the
        // constructor triggers; later plan updates keep the listeners already on the views.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            this.planContainer.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag, android.view.View callbackArg) {
        // Case 1 comes from the container listener and case 2 from the action button. Both pass
        // the current plan, even when it is null, to handlePlanClick, so the row and its button
        // act the same. Any other id does nothing, and a null handler drops the tap.
        switch(flag) {
            case 1: {
                // localize variables for thread safety
            com.garnero.app.model.MyPlanData plan = this.plan;
            app.goals.adapter.MyPlansAdapter.MyPlansViewHolder handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull1 = false;



            handlerJavaLangObjectNull1 = (handler) != (null);
            if (handlerJavaLangObjectNull1) {
                handler.handlePlanClick(plan);
            }
            break;
            }
            case 2: {
                // localize variables for thread safety
            com.garnero.app.model.MyPlanData plan = this.plan;
            app.goals.adapter.MyPlansAdapter.MyPlansViewHolder handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull1 = false;



            handlerJavaLangObjectNull1 = (handler) != (null);
            if (handlerJavaLangObjectNull1) {
                handler.handlePlanClick(plan);
            }
            break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): Plan
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
