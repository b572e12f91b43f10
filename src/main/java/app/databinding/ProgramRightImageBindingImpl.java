/*
 * Binds a program detail row with an image: bio, name and image URL from RightImageData go into
 * the subtitle, description and image views. The title view acts as a read-more toggle: a click
 * switches the presenter binding's subtitle between 50 lines and 3 ellipsized lines and flips the
 * label. Setters set a dirty bit and request a rebind, and executeBindings clears the bits and
 * updates only the covered views.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.binding.BindingAdapters;
import app.loginredirect.YourYogisAdapter;
import app.ui.click.ItemClickListener;

import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgramRightImageBindingImpl extends RightImageBindingBase implements ItemClickListener.OnItemClickListener {

    // 0x1: rightImageData, 0x2: presenter, 0x4: first bind of the click listener
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mboundView0;
    /**
     * This is the only click listener, with source id 1, and onItemClick does not check the id.
     */
    public final View.OnClickListener mCallback1;

    public ProgramRightImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 5 slots, matching indices 0 to 4 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        YourYogisAdapter.YourYogisViewHolder yourYogisViewHolder = this.presenter;
        if ((yourYogisViewHolder != null)) {
            // Compares the presenter binding's title text with "Read More". On a match the
            // subtitle grows to 50 lines and the label becomes "Read Less". Any other text
            // collapses the subtitle to 3 lines with an end ellipsis and restores "Read More". Two
            // clicks starting from "Read More" therefore end back in the collapsed state.
            if (Objects.equals(yourYogisViewHolder.binding.titleView.getText(), "Read More")) {
                yourYogisViewHolder.binding.subtitleView.setMaxLines(50);
                yourYogisViewHolder.binding.titleView.setText("Read Less");
                return;
            }
            yourYogisViewHolder.binding.subtitleView.setMaxLines(3);
            yourYogisViewHolder.binding.titleView.setText("Read More");
            yourYogisViewHolder.binding.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    private ProgramRightImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Only bit 0x4 is left pending, so the first executeBindings() attaches the click listener once without
        // reading rightImageData.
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
    public void setRightImageData(com.garnero.app.model.ProgramDetailsDataClass.RightImageData RightImageData) {
        this.rightImageData = RightImageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }
    @Override
    public void setPresenter(app.loginredirect.YourYogisAdapter.YourYogisViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a setter called during this pass keeps
        // its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rightImageDataBio = null;
        java.lang.String rightImageDataName = null;
        java.lang.String rightImageDataImage = null;
        com.garnero.app.model.ProgramDetailsDataClass.RightImageData rightImageData = this.rightImageData;

        // Mask 0x5 means data changes or the first bind; presenter-only changes (0x2) never touch
        // the views, because executeBindings() reads no presenter value.
        if ((dirtyFlags & 0x5L) != 0) {



                if (rightImageData != null) {
                    // read rightImageData.bio
                    rightImageDataBio = rightImageData.getBio();
                    // read rightImageData.name
                    rightImageDataName = rightImageData.getName();
                    // read rightImageData.image
                    rightImageDataImage = rightImageData.getImage();
                }
        }
        // No setter sets 0x4, so this runs only on the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // executeBindings never sets the title view's text, and only onItemClick changes it.
            TextViewBindingAdapter.setText(
                    this.subtitleView, rightImageDataBio);
            TextViewBindingAdapter.setText(
                    this.descriptionView, rightImageDataName);
            BindingAdapters.loadImage(
                    this.imageView, rightImageDataImage);
        }
    }
}
