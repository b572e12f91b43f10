/*
 * Binds one scheduled-session row. The title, message, image and both button labels are read from
 * a scheduled data object. A tap on the join button calls the listener's zoomJoin, and a tap on
 * the reschedule button calls reschedule, each with that data. Setters set bit 0x1 for data or 0x2
 * for the listener and request a rebind. executeBindings takes and clears the flags under the
 * lock, attaches the click listeners when the first-pass bit 0x4 is present, and redraws views for
 * 0x1 or 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.home.adapter.ScheduleAdapter;
import com.garnero.app.model.HomeDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScheduledItemBinding extends AbstractScheduledBinding implements ItemClickListener.OnItemClickListener {
    // views for binding
    public final ConstraintLayout root;
    // listeners
    public final android.view.View.OnClickListener joinClickListener;
    public final android.view.View.OnClickListener rescheduleClickListener;
    public long dirtyFlags = -1;

    public ScheduledItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are collected: root 0, image 1, title 2, message 3, join button 4, reschedule
        // button 5; the casts in the private constructor rely on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ScheduledItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        this.joinButton.setTag(null);
        this.rescheduleButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // These ids are the values onItemClick receives: 2 for the reschedule button and 1 for the
        // join button.
        rescheduleClickListener = new ItemClickListener(this,2);
        joinClickListener = new ItemClickListener(this,1);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int value, View viewParam){
        // The two ids lead to different calls: 1 to zoomJoin and 2 to reschedule. Each is given
        // the current scheduled data, which may be null, and only if a listener has been set.
        switch(value) {
            case 1: {
                final HomeDataClass.ScheduledData homeDataClass = this.scheduledData;
                final ScheduleAdapter.ScheduleViewHolder scheduledListener = this.scheduledListener;
                // presenter != null
                final boolean scheduledListenerJavaLangObjectNull = (scheduledListener) != (null);


                if (scheduledListenerJavaLangObjectNull) {



                    scheduledListener.zoomJoin(homeDataClass);
                }
                break;
            }
            case 2: {
                final HomeDataClass.ScheduledData homeDataClass = this.scheduledData;
                final ScheduleAdapter.ScheduleViewHolder scheduledListener = this.scheduledListener;
                // presenter != null
                final boolean scheduledListenerJavaLangObjectNull = (scheduledListener) != (null);


                if (scheduledListenerJavaLangObjectNull) {



                    scheduledListener.reschedule(homeDataClass);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock keeps a concurrent setter's bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read var
        final HomeDataClass.ScheduledData androidVarscheduledData = this.scheduledData;

        // Example: construction leaves 0x4 and setScheduledData adds 0x1, giving 0x5, so the
        // listeners are attached and all five views are filled. A listener-only change leaves 0x2,
        // and 0x2 & 0x5 is 0, so nothing is redrawn.
        final long androidImageStringNotNull = dirtyFlags & 0x5L;
        java.lang.String androidImageStringNotNullScheduledDataMessageJavaLangStringString = null;
        java.lang.String androidImageStringNotNullScheduledDataTitleJavaLangStringString = null;
        java.lang.String androidImageStringNotNullScheduledDataJoinButtonJavaLangStringString = null;
        java.lang.String androidImageStringNotNullScheduledDataImageString = null;
        java.lang.String androidImageStringNotNullScheduledDataButtonLabelJavaLangStringString = null;
        if (androidImageStringNotNull != 0) {
            // With null data all five strings stay null, so the texts show empty and Glide is
            // given a null source.
            if (androidVarscheduledData != null) {


                // read scheduledData.buttonLabel
                androidImageStringNotNullScheduledDataButtonLabelJavaLangStringString = androidVarscheduledData.getButtonLabel();
                // read scheduledData.message
                androidImageStringNotNullScheduledDataMessageJavaLangStringString = androidVarscheduledData.getMessage();
                // read scheduledData.joinButton
                androidImageStringNotNullScheduledDataJoinButtonJavaLangStringString = androidVarscheduledData.getJoinButton();
                // read scheduledData.title
                androidImageStringNotNullScheduledDataTitleJavaLangStringString = androidVarscheduledData.getTitle();
                // read scheduledData.image
                androidImageStringNotNullScheduledDataImageString = androidVarscheduledData.getImage();
            }
        }
        // click listeners are attached on the first binding only
        if ((dirtyFlags & 0x4L) != 0) {
            this.joinButton.setOnClickListener(this.joinClickListener);
            this.rescheduleButton.setOnClickListener(this.rescheduleClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Both button labels come from the data, so the join and reschedule texts can differ
            // per item; a null label leaves the button text empty.
            TextViewBindingAdapter.setText(this.joinButton, androidImageStringNotNullScheduledDataJoinButtonJavaLangStringString);
            TextViewBindingAdapter.setText(this.rescheduleButton, androidImageStringNotNullScheduledDataButtonLabelJavaLangStringString);
            // The reschedule drawable is shown as a placeholder until Glide finishes loading the
            // image string.
            Glide.with(this.image.getContext()).load(androidImageStringNotNullScheduledDataImageString).placeholder(R.drawable.reschedule).into(this.image);
            TextViewBindingAdapter.setText(this.title, androidImageStringNotNullScheduledDataTitleJavaLangStringString);
            TextViewBindingAdapter.setText(this.message, androidImageStringNotNullScheduledDataMessageJavaLangStringString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter call until executeBindings has cleared the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setScheduledData(HomeDataClass.ScheduledData scheduledData) {
        this.scheduledData = scheduledData;
        synchronized(this) {
            // Setting the data flags bit 0x1 and asks for a rebind; only the latest data is read
            // when executeBindings() runs.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setScheduledListener(ScheduleAdapter.ScheduleViewHolder scheduledListener) {
        this.scheduledListener = scheduledListener;
        synchronized(this) {
            // 0x2 is outside both the 0x4 and 0x5 masks, so a new listener changes no view; clicks
            // read the field when they happen.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
