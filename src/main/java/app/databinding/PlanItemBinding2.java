/*
 * Binds one plan card: the description, plan name, starting price and image come from a plan data
 * object. A tap on either the book button or the image calls the listener's openTraining with that
 * data. Setters record bit 0x1 for data and 0x2 for the listener and request a rebind.
 * executeBindings takes and clears the flags under the lock, attaches both click listeners on the
 * first pass (bit 0x4), and rewrites the views when the data bit or the first-pass bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.binding.BindingAdapters;
import app.live.adapter.PlanAdapter;
import com.garnero.app.model.LiveDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanItemBinding2 extends AbstractPlanBinding implements ItemClickListener.OnItemClickListener {
    // views for binding
    public final ConstraintLayout root;
    // listeners
    public final android.view.View.OnClickListener bookClickListener;
    public final android.view.View.OnClickListener imageClickListener;
    public long dirtyFlags = -1;

    public PlanItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots are collected: root 0, image 1, plan name 2, description 3, starting price 4,
        // book button 5; the casts in the private constructor depend on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private PlanItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (MaterialTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[2]
            );
        this.bookButton.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.startingPrice.setTag(null);
        this.planName.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The id given to each ItemClickListener is the value onItemClick receives: 1 for the
        // image and 2 for the book button.
        imageClickListener = new ItemClickListener(this,1);
        bookClickListener = new ItemClickListener(this,2);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int value, View viewParam){
        // Cases 1 and 2 run the same code, so both taps open the same training. The locals pin one
        // listener and one data reference for the check and the call, and null data is passed on
        // unchanged.
        switch(value) {
            case 1: {
                final LiveDataClass.PlanData liveDataClass = this.planData;
                final PlanAdapter.PlanViewHolder planListener = this.planListener;
                // presenter != null
                final boolean planListenerJavaLangObjectNull = (planListener) != (null);


                if (planListenerJavaLangObjectNull) {



                    planListener.openTraining(liveDataClass);
                }
                break;
            }
            case 2: {
                final LiveDataClass.PlanData liveDataClass = this.planData;
                final PlanAdapter.PlanViewHolder planListener = this.planListener;
                // presenter != null
                final boolean planListenerJavaLangObjectNull = (planListener) != (null);


                if (planListenerJavaLangObjectNull) {



                    planListener.openTraining(liveDataClass);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock means changes made while binding set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read var
        final LiveDataClass.PlanData androidVarplanData = this.planData;

        // Example: after construction (0x4) and setPlanData (0x1) the flags are 0x5, so both the
        // listener block and the view block run. A later setPlanListener leaves 0x2, and 0x2 & 0x5
        // is 0, so no view changes.
        final long androidImageStringNotNull = dirtyFlags & 0x5L;
        java.lang.String androidImageStringNotNullPlanDataStartingPriceJavaLangStringString = null;
        java.lang.String androidImageStringNotNullPlanDataDescriptionJavaLangStringString = null;
        java.lang.String androidImageStringNotNullPlanDataPlanNameJavaLangStringString = null;
        java.lang.String androidImageStringNotNullPlanDataImageString = null;
        if (androidImageStringNotNull != 0) {
            // If planData is null, all four strings stay null, so the three text views show empty
            // and loadImage receives null.
            if (androidVarplanData != null) {


                // read planData.description
                androidImageStringNotNullPlanDataDescriptionJavaLangStringString = androidVarplanData.getDescription();
                // read planData.planName
                androidImageStringNotNullPlanDataPlanNameJavaLangStringString = androidVarplanData.getPlan_name();
                // read planData.startingPrice
                androidImageStringNotNullPlanDataStartingPriceJavaLangStringString = androidVarplanData.getStarting_price();
                // read planData.image
                androidImageStringNotNullPlanDataImageString = androidVarplanData.getImage();
            }
        }
        // click listeners are attached on the first binding only
        if ((dirtyFlags & 0x4L) != 0) {
            this.bookButton.setOnClickListener(this.bookClickListener);
            this.image.setOnClickListener(this.imageClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.description, androidImageStringNotNullPlanDataDescriptionJavaLangStringString);
            // Image loading goes through BindingAdapters.loadImage, which receives the image
            // string as read from the data.
            BindingAdapters.loadImage(this.image, androidImageStringNotNullPlanDataImageString);
            TextViewBindingAdapter.setText(this.startingPrice, androidImageStringNotNullPlanDataStartingPriceJavaLangStringString);
            TextViewBindingAdapter.setText(this.planName, androidImageStringNotNullPlanDataPlanNameJavaLangStringString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the initial 0x4, marks a pass that has not yet run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setPlanData(LiveDataClass.PlanData planData) {
        this.planData = planData;
        synchronized(this) {
            // 0x1 lies within the 0x5 mask, so new data redraws all four views on the next pass.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPlanListener(PlanAdapter.PlanViewHolder planListener) {
        this.planListener = planListener;
        synchronized(this) {
            // Only the listener bit is set, so executeBindings() refreshes nothing visible for this change.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
