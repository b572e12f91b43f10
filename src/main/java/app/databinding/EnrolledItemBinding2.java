/*
 * Binds one enrolled-item row: it copies the name, image and time from an enrolled data object
 * into a title, a Glide-loaded image and a subtitle. Taps on the button or on the card are
 * forwarded to the presenter's openEnrollment. Setters record what changed in the dirtyFlags bit
 * set and request a rebind. executeBindings then takes and clears those bits under the object lock
 * and updates only the views those bits cover. Bit 0x1 marks the presenter, 0x2 the data, and 0x4
 * the first pass, which attaches the click listeners.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.home.adapter.LiveEnrollAdapter;
import com.garnero.app.model.HomeDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EnrolledItemBinding2 extends EnrolledItemBinding implements ItemClickListener.OnItemClickListener {
    // views for binding
    public final ConstraintLayout root;

    public final MaterialCardView card;
    // listeners
    public final android.view.View.OnClickListener buttonClickListener;
    public final android.view.View.OnClickListener cardClickListener;
    /**
     * Starts at -1, but the private constructor replaces it with 0x4 before the first rebind, so
     * the first executeBindings pass wires the click listeners.
     */
    public long dirtyFlags = -1;

    public EnrolledItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and collects 6 views by their binding tags into an
        // array; the private constructor casts each slot to a fixed view type, so the slot order
        // must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private EnrolledItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            );
        // Clearing the tags that mapBindings relied on frees each view's plain tag; the root then
        // stores this binding under R.id.dataBinding so the binding can be found from the view.
        this.button.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.card = (MaterialCardView) bindings[1];
        this.card.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The number given to each ItemClickListener is the value onItemClick switches on: 2 for
        // the button and 1 for the card.
        buttonClickListener = new ItemClickListener(this,2);
        cardClickListener = new ItemClickListener(this,1);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int value, View viewParam){
        // Both cases run the same code, so the button and the whole card open the same enrollment.
        // The fields are copied into locals so the null check and the call see one listener, and
        // the data is passed even if it is still null.
        switch(value) {
            case 2: {
                final LiveEnrollAdapter.EnrollViewHolder handler = this.handler;
                final HomeDataClass.EnrolledData enrolledData = this.enrolledData;
                // presenter != null
                final boolean handlerJavaLangObjectNull = (handler) != (null);


                if (handlerJavaLangObjectNull) {



                    handler.openEnrollment(enrolledData);
                }
                break;
            }
            case 1: {
                final LiveEnrollAdapter.EnrollViewHolder handler = this.handler;
                final HomeDataClass.EnrolledData enrolledData = this.enrolledData;
                // presenter != null
                final boolean handlerJavaLangObjectNull = (handler) != (null);


                if (handlerJavaLangObjectNull) {



                    handler.openEnrollment(enrolledData);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed inside the lock, so a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read var
        final HomeDataClass.EnrolledData androidVarenrolledData = this.enrolledData;

        // Masking with 0x6 tests for the data bit or the first-pass bit. Example: after
        // construction and setEnrolledData the flags are 0x6, so 0x6 & 0x4 and 0x6 & 0x6 are both
        // non-zero and the row is fully bound. A later setPresenter alone leaves 0x1, and 0x1 &
        // 0x6 is 0, so nothing is read or drawn.
        final long androidImageStringNotNull = dirtyFlags & 0x6L;
        java.lang.String androidImageStringNotNullEnrolledDataTimeJavaLangStringString = null;
        java.lang.String androidImageStringNotNullEnrolledDataImageString = null;
        java.lang.String androidNameStringNotNullEnrolledDataNameJavaLangStringString = null;
        if (androidImageStringNotNull != 0) {
            // With null data the three strings stay null, which leaves the title and subtitle
            // empty and hands Glide a null source.
            if (androidVarenrolledData != null) {


                // read enrolledData.name
                androidNameStringNotNullEnrolledDataNameJavaLangStringString = androidVarenrolledData.getName();
                // read enrolledData.image
                androidImageStringNotNullEnrolledDataImageString = androidVarenrolledData.getImage();
                // read enrolledData.time
                androidImageStringNotNullEnrolledDataTimeJavaLangStringString = androidVarenrolledData.getTime();
            }
        }
        // click listeners are attached on the first binding only
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.card.setOnClickListener(this.cardClickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The image is requested again on every data change, and the placeholder drawable is
            // shown until Glide delivers the loaded picture.
            Glide.with(this.imageView.getContext()).load(androidImageStringNotNullEnrolledDataImageString).placeholder(R.drawable.yoga).into(this.imageView);
            TextViewBindingAdapter.setText(this.titleView, androidNameStringNotNullEnrolledDataNameJavaLangStringString);
            TextViewBindingAdapter.setText(this.subtitleView, androidImageStringNotNullEnrolledDataTimeJavaLangStringString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial 0x4, means executeBindings has not yet
            // consumed the latest change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setEnrolledData(HomeDataClass.EnrolledData enrolledData) {
        this.enrolledData = enrolledData;
        synchronized(this) {
            // Only 0x2 is set, so only the text and image part of executeBindings() runs again.
            this.dirtyFlags |= 0x2L;
        }
        // Observers are notified with the property id before the rebind is requested; the rebind
        // itself runs later, not inside this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPresenter(LiveEnrollAdapter.EnrollViewHolder handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask in executeBindings, so changing the presenter
            // redraws nothing; the new presenter is read at the next click.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
