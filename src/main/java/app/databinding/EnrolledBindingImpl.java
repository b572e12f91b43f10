/*
 * Fills an enrolled live-session card from EnrolledData: the image, language, time and name come
 * from the data, and both the card and the button open the enrollment through the presenter.
 * Setters store values, set a dirty bit and request a rebind. executeBindings snapshots and clears
 * the bits, then updates only what they cover. Click listeners are attached once, on the first
 * pass after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.binding.BindingAdapters;
import app.live.adapter.EnrolledAdapter;
import com.garnero.app.model.LiveDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EnrolledBindingImpl extends EnrolledBinding implements ItemClickListener.OnItemClickListener {

    // 0x1: data, 0x2: presenter, 0x4: first bind of the click listeners
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final MaterialCardView mboundView1;
    /**
     * mCallback4 carries source id 2 and goes on the button. mCallback3 carries id 1 and goes on
     * the card view mboundView1.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;

    public EnrolledBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 7 view slots, matching indices 0 to 6 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        EnrolledAdapter.EnrolledViewHolder enrolledViewHolder;
        LiveDataClass.EnrolledData enrolledData;
        // Ids 1 (card) and 2 (button) both call openEnrollment with the current data, and any
        // other id is ignored. Nothing happens while no presenter is set, and the data passed is
        // null if setData was never called.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            enrolledViewHolder = this.presenter;
            enrolledData = this.data;
            if (enrolledViewHolder != null) {
                enrolledViewHolder.openEnrollment(enrolledData);
                return;
            }
            return;
        }
        enrolledViewHolder = this.presenter;
        enrolledData = this.data;
        if (enrolledViewHolder != null) {
            enrolledViewHolder.openEnrollment(enrolledData);
        }
    }



    private EnrolledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3]
        );
        this.button.setTag(null);
        this.image.setTag(null);
        this.languageText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 1);
        // Only the first-bind bit is pending after construction, so listeners attach on the first
        // executeBindings() pass.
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
    public void setData(com.garnero.app.model.LiveDataClass.EnrolledData Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 alone refreshes every view, because all displayed values come from data.
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setPresenter(app.live.adapter.EnrolledAdapter.EnrolledViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after construction the flags are 0x4. The first pass attaches both listeners,
        // and since 0x4 & 0x5 is nonzero it also writes the texts and image, passing null values
        // if no data is set yet.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLanguage = null;
        java.lang.String dataImage = null;
        java.lang.String dataName = null;
        java.lang.String dataTime = null;
        com.garnero.app.model.LiveDataClass.EnrolledData data = this.data;

        // Mask 0x5 covers data changes and the first bind. A presenter-only change (0x2) skips the
        // views, since no view shows presenter state.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.language
                    dataLanguage = data.getLanguage();
                    // read data.image
                    dataImage = data.getImage();
                    // read data.name
                    dataName = data.getName();
                    // read data.time
                    dataTime = data.getTime();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImage(
                    this.image, dataImage);
            TextViewBindingAdapter.setText(
                    this.languageText, dataLanguage);
            TextViewBindingAdapter.setText(
                    this.timeText, dataTime);
            TextViewBindingAdapter.setText(
                    this.nameText, dataName);
        }
    }
}
