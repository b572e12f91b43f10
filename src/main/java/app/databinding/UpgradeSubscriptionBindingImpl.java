/*
 * Binds one subscription plan to its row. setHandler and setSubscription store values in fields of
 * the SubscriptionBinding superclass, set dirty bits and request a rebind, and executeBindings
 * writes the plan's mrp, buyFor and title strings into three text views. A tap on the inner layout
 * reaches onItemClick through one ItemClickListener, which passes the current subscription to the
 * handler's openAction. Here the handler is bit 0x1 and the subscription bit 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;

import app.subscription.UpgradePlansAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UpgradeSubscriptionBindingImpl extends SubscriptionBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * Only the view with id R.id.popular is found by id; it goes in slot 5, which the super
     * constructor receives as its third text view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popular, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public UpgradeSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UpgradeSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 hold the tagged text views, and slot 5 holds the view found by
        // R.id.popular. The cast order must match the superclass constructor.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one in use, and onItemClick does not check it.
        mCallback1 = new app.ui.click.ItemClickListener(this, 1);
        // Only the initial bind is pending, so the first pass fills the texts and attaches the
        // click listener.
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
    public void setHandler(@Nullable app.subscription.UpgradePlansAdapter.SubscriptionViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSubscription(@Nullable com.garnero.app.model.UpgradeSubscriptionData.SubscriptionDetails Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the three strings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnero.app.model.UpgradeSubscriptionData.SubscriptionDetails androidSubscription = mSubscription;
        java.lang.String androidSubscriptionBuyFor = null;
        java.lang.String androidSubscriptionMrp = null;
        java.lang.String androidSubscriptionTitle = null;

        // Mask 0x6 is the subscription bit (0x2) plus the initial bind (0x4). For example, flags
        // of 0x1 alone give 0x1 & 0x6 = 0 and skip the text update.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null subscription all three strings stay null and are written to the
                // views as null.
                if (androidSubscription != null) {
                    // read androidSubscription.buyFor
                    androidSubscriptionBuyFor = androidSubscription.getBuyFor();
                    // read androidSubscription.mrp
                    androidSubscriptionMrp = androidSubscription.getMrp();
                    // read androidSubscription.title
                    androidSubscriptionTitle = androidSubscription.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mrp goes to titleText, buyFor to priceText and title to actionText.
            TextViewBindingAdapter.setText(this.titleText, androidSubscriptionMrp);
            TextViewBindingAdapter.setText(this.priceText, androidSubscriptionBuyFor);
            TextViewBindingAdapter.setText(this.actionText, androidSubscriptionTitle);
        }
        // The listener goes on the inner layout mboundView1, not the root, and is set only on the
        // initial pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    /**
     * With no handler the click is dropped; a null subscription is passed through unchanged.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.garnero.app.model.UpgradeSubscriptionData.SubscriptionDetails androidSubscription = mSubscription;
        UpgradePlansAdapter.SubscriptionViewHolder subscriptionViewHolder = mHandler;
        boolean subscriptionViewHolderJavaLangObjectNull = false;



        subscriptionViewHolderJavaLangObjectNull = (subscriptionViewHolder) != (null);
        if (subscriptionViewHolderJavaLangObjectNull) {




            subscriptionViewHolder.openAction(androidSubscription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): subscription
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
