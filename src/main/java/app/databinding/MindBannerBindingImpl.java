/*
 * Binds a mind-section banner: image, title, message and button label come from BannerData, and a
 * click on the image or the button passes the current data to the presenter's bind method. Setters
 * set a dirty bit and request a rebind. executeBindings clears the bits under lock and refreshes
 * only what they cover, attaching both listeners on the first pass after construction.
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
import app.mind.ui.MindBannerAdapter;
import com.garnero.app.model.MindDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MindBannerBindingImpl extends MindBannerBinding implements ItemClickListener.OnItemClickListener {

    // 0x1: data, 0x2: presenter, 0x4: first bind of the click listeners
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * mCallback6 carries source id 2 and goes on the button. mCallback5 carries id 1 and goes on
     * the image.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback5;

    public MindBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 5 slots, covering indices 0 to 4 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        MindBannerAdapter.BannerViewHolder bannerViewHolder;
        MindDataClass.BannerData bannerData;
        // Ids 1 (image) and 2 (button) both hand the current data to presenter.bind. Other ids, or
        // no presenter, do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            bannerViewHolder = this.presenter;
            bannerData = this.data;
            if ((bannerViewHolder != null)) {
                bannerViewHolder.bind(bannerData);
                return;
            }
            return;
        }
        bannerViewHolder = this.presenter;
        bannerData = this.data;
        if ((bannerViewHolder != null)) {
            bannerViewHolder.bind(bannerData);
        }
    }

    private MindBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[3]
                , (MaterialButton) bindings[4]
                , (MaterialTextView) bindings[2]
        );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback6 = new ItemClickListener(this, 2);
        mCallback5 = new ItemClickListener(this, 1);
        // Overwrites the initial -1 so only 0x4 is pending, and the first pass then attaches the
        // listeners once.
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
    public void setData(com.garnero.app.model.MindDataClass.BannerData Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setPresenter(app.mind.ui.MindBannerAdapter.BannerViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Example: setData right after construction makes the flags 0x5. This pass attaches both
        // listeners, sets all four values and clears the flags to 0, so hasPendingBindings then
        // returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImage = null;
        com.garnero.app.model.MindDataClass.BannerData data = this.data;
        java.lang.String dataButton_label = null;
        java.lang.String dataTitle = null;
        java.lang.String dataMessage = null;

        if ((dirtyFlags & 0x5L) != 0) {


            if (data != null) {
                // read data.image
                dataImage = data.getImage();
                // read data.button_label
                dataButton_label = data.getButton_label();
                // read data.title
                dataTitle = data.getTitle();
                // read data.message
                dataMessage = data.getMessage();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(mCallback5);
            this.button.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImage(
                    this.image, dataImage);
            TextViewBindingAdapter.setText(
                    this.messageText, dataMessage);
            // The button's own text is the banner's button_label.
            TextViewBindingAdapter.setText(
                    this.button, dataButton_label);
            TextViewBindingAdapter.setText(
                    this.titleText, dataTitle);
        }
    }
}
