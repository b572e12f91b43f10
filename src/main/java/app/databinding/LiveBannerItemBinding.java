/*
 * Binds a LiveDataClass.BannerData to a banner row and routes taps on its image and its button to
 * the banner handler. The two setters store their value, raise flag 0x1 or 0x2 and request a
 * rebind. executeBindings loads the image and sets three texts when the data flag or
 * invalidate-all is set, and attaches both click listeners only on invalidate-all. mCallback4 and
 * mCallback5 carry ids 1 and 2 into onItemClick, which reads the current data and handler at tap
 * time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveBannerItemBinding extends app.databinding.LiveBannerBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * Places the views with ids instructor, level and lang in slots 5, 6 and 7 of the eight-slot
     * array built by mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instructor, 5);
        sViewsWithIds.put(R.id.level, 6);
        sViewsWithIds.put(R.id.lang, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;

    public LiveBannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * The superclass's nameView, titleView and actionButton receive the views with ids instructor
     * (slot 5), level (slot 6) and lang (slot 7). The image, label, button and subtitle come from
     * slots 1, 3, 4 and 2.
     */
    private LiveBannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new app.ui.click.ItemClickListener(this, 1);
        // mCallback4 carries id 1 (image) and this listener id 2 (button); onItemClick switches on
        // that id.
        mCallback5 = new app.ui.click.ItemClickListener(this, 2);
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

    /**
     * Raises 0x1, which the 0x5 mask in executeBindings picks up along with invalidate-all.
     */
    @Override
    public void setBannerData(com.garnero.app.model.LiveDataClass.BannerData BannerData) {
        this.bannerData = BannerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Raises 0x2, which no mask in executeBindings (0x5, 0x4) tests; the handler is used only when
     * a tap arrives.
     */
    @Override
    public void setBannerHandler(app.live.adapter.BannerAdapter.BannerViewHolder BannerHandler) {
        this.bannerHandler = BannerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerDataName = null;
        java.lang.String bannerDataTitle = null;
        java.lang.String bannerDataImage = null;
        com.garnero.app.model.LiveDataClass.BannerData bannerData = this.bannerData;
        java.lang.String bannerDataButtonLabel = null;

        // With null bannerData every value stays null, and the image and the three texts are bound
        // with null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bannerData != null) {
                    // read bannerData.name
                    bannerDataName = bannerData.getName();
                    // read bannerData.title
                    bannerDataTitle = bannerData.getTitle();
                    // read bannerData.image
                    bannerDataImage = bannerData.getImage();
                    // read bannerData.button_label
                    bannerDataButtonLabel = bannerData.getButton_label();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.BindingAdapters.loadImage(this.imageView, bannerDataImage);
            TextViewBindingAdapter.setText(this.labelView, bannerDataName);
            // The button_label value becomes the text of secondaryButton.
            TextViewBindingAdapter.setText(this.secondaryButton, bannerDataButtonLabel);
            TextViewBindingAdapter.setText(this.subtitleView, bannerDataTitle);
        }
        // Both listeners are attached only on invalidate-all, which the constructor sets, so they
        // stay in place across later data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback4);
            this.secondaryButton.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Both ids lead to the same call, so tapping the image and tapping the button have the
        // same effect.
        switch(position) {
            case 1: {// image
                // localize variables for thread safety
                // bannerData
                com.garnero.app.model.LiveDataClass.BannerData bannerData = this.bannerData;
                // bannerHandler
                app.live.adapter.BannerAdapter.BannerViewHolder bannerHandler = this.bannerHandler;

                boolean bannerHandlerJavaLangObjectNull = false;


                // bannerHandler != null
                bannerHandlerJavaLangObjectNull = (bannerHandler) != (null);
                // With no handler the tap is ignored. The current bannerData, which may be null,
                // is passed on as it is.
                if (bannerHandlerJavaLangObjectNull) {




                    bannerHandler.openLinkOrEnroll(bannerData);
                }
                break;
            }
            case 2: {// button
                // localize variables for thread safety
                // bannerData
                com.garnero.app.model.LiveDataClass.BannerData bannerData = this.bannerData;
                // bannerHandler
                app.live.adapter.BannerAdapter.BannerViewHolder bannerHandler = this.bannerHandler;

                boolean bannerHandlerJavaLangObjectNull = false;


                // bannerHandler != null
                bannerHandlerJavaLangObjectNull = (bannerHandler) != (null);
                if (bannerHandlerJavaLangObjectNull) {




                    bannerHandler.openLinkOrEnroll(bannerData);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerData
        flag 1 (0x2L): bannerHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
