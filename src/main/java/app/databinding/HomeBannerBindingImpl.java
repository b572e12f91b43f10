/*
 * Binds a home-screen banner model to a fourteen-slot layout and routes taps on four of its views
 * back to a banner listener. The setters store the banner or listener, set a dirty bit under the
 * object lock and request a rebind. executeBindings then takes and clears those bits and copies
 * the banner's strings into text views and image loaders. Click listeners are attached once, on
 * the first pass, and each tap goes through onItemClick with a callback id, which reads the
 * current banner and listener at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.ui.click.ItemClickListener;
import app.binding.BindingAdapters;
import app.home.adapter.BannerAdapter;
import com.garnero.app.R;
import com.garnero.app.model.HomeDataClass;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeBannerBindingImpl extends BannerBaseBinding implements ItemClickListener.OnItemClickListener {

    /**
     * Maps views that carry an id but no binding expression to slots 9 to 13 of the array that
     * mapBindings fills; they reach the base class only as plain view references.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normalBanner, 9);
        sViewsWithIds.put(R.id.liveBanner, 10);
        sViewsWithIds.put(R.id.liveInstructor, 11);
        sViewsWithIds.put(R.id.liveLevel, 12);
        sViewsWithIds.put(R.id.liveLang, 13);
    }
    /**
     * Each callback wraps this binding with a fixed id: 4 carries 1, 5 carries 2, 6 carries 3 and
     * 7 carries 4, and onItemClick switches on that id.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Bit 0x1 marks a new banner, 0x2 a new listener and 0x4 the first pass. Text refreshes on 0x5
     * (0x1 | 0x4). A listener change alone updates no view, because clicks read this.listener when
     * they happen.
     */
    public long dirtyFlags = -1;

    public HomeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen is the size of the bindings array, covering slots 0 to 13 used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private HomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1],
                (ConstraintLayout)bindings[10],
                (AppCompatImageView)bindings[5],
                (MaterialTextView)bindings[11],
                (MaterialButton)bindings[13],
                (MaterialTextView)bindings[12],
                (MaterialTextView)bindings[7], (MaterialButton)bindings[8],
                (MaterialTextView)bindings[6], (MaterialTextView)bindings[3],
                (ConstraintLayout)bindings[9],
                (MaterialButton)bindings[4], (MaterialTextView)bindings[2]);
        // Once mapBindings has located the bound views their tags are cleared, and the root
        // instead carries this binding under R.id.dataBinding.
        bannerImage.setTag(null);
        badgeImage.setTag(null);
        descriptionText.setTag(null);
        secondaryButton.setTag(null);
        captionText.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        footerText.setTag(null);
        actionButton.setTag(null);
        actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback4 = new ItemClickListener(this, 1);
        mCallback7 = new ItemClickListener(this, 4);
        mCallback5 = new ItemClickListener(this, 2);
        mCallback6 = new ItemClickListener(this, 3);
        synchronized(this) {
            // Replaces the initial -1 with just the first-pass bit, so the pending pass both fills
            // the text and wires the clicks even before any setter runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a setter that runs while views are
        // being updated sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringDataBannerMessage = null;
        String javaLangStringDataBannerButtonLabel = null;
        String javaLangStringDataBannerImage = null;
        String javaLangStringDataBannerTitle = null;
        HomeDataClass.BannerData dataBanner = this.banner;
        String javaLangStringDataBannerName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With no banner every string stays null, so the texts and images below are bound
                // with null rather than keeping the previous banner's values.
                if (dataBanner != null) {
                    // read data.message
                    javaLangStringDataBannerMessage = dataBanner.getMessage();
                    // read data.image
                    javaLangStringDataBannerImage = dataBanner.getImage();
                    // read data.button_label
                    javaLangStringDataBannerButtonLabel = dataBanner.getButton_label();
                    // read data.title
                    javaLangStringDataBannerTitle = dataBanner.getTitle();
                    // read data.name
                    javaLangStringDataBannerName = dataBanner.getName();
                }

        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Both images load the same banner image string, the button label feeds both buttons,
            // and the title feeds both captionText and actionText.
            BindingAdapters.loadImage(this.bannerImage, javaLangStringDataBannerImage);
            BindingAdapters.loadImage(this.badgeImage, javaLangStringDataBannerImage);
            TextViewBindingAdapter.setText(this.descriptionText, javaLangStringDataBannerName);
            TextViewBindingAdapter.setText(this.secondaryButton, javaLangStringDataBannerButtonLabel);
            TextViewBindingAdapter.setText(this.captionText, javaLangStringDataBannerTitle);
            TextViewBindingAdapter.setText(this.footerText, javaLangStringDataBannerMessage);
            TextViewBindingAdapter.setText(this.actionButton, javaLangStringDataBannerButtonLabel);
            TextViewBindingAdapter.setText(this.actionText, javaLangStringDataBannerTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the first pass and wires four views: bannerImage and actionButton to
            // ids 1 and 2, badgeImage and secondaryButton to ids 3 and 4.
            this.bannerImage.setOnClickListener(mCallback4);
            this.badgeImage.setOnClickListener(mCallback6);
            this.secondaryButton.setOnClickListener(mCallback7);
            this.actionButton.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void onItemClick(int callbackId, View view) {
        // The banner is passed on to the listener even when it is null; only a missing listener
        // makes the tap do nothing.
        BannerAdapter.BannerListener bannerListener = this.listener;
        HomeDataClass.BannerData bannerDataClass = this.banner;
        boolean listenerNotNull = false;

        // Callbacks 1 and 2 open the banner, 3 and 4 notify
        switch(callbackId) {
            case 1: {

                listenerNotNull = (bannerListener) != (null);
                if (listenerNotNull) {

                    bannerListener.trackAndOpenBanner(bannerDataClass);
                }
                break;
            }
            case 2: {

                listenerNotNull = (bannerListener) != (null);
                if (listenerNotNull) {

                    bannerListener.trackAndOpenBanner(bannerDataClass);
                }
                break;
            }
            case 3: {

                listenerNotNull = (bannerListener) != (null);
                if (listenerNotNull) {

                    bannerListener.trackAndNotifyBanner(bannerDataClass);
                }
                break;
            }
            case 4: {

                listenerNotNull = (bannerListener) != (null);
                if (listenerNotNull) {

                    bannerListener.trackAndNotifyBanner(bannerDataClass);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void setBanner(HomeDataClass.BannerData Banner) {
        this.banner = Banner;
        synchronized(this) {
            // The field is assigned before the bit is set, so any pass that sees the bit also sees
            // the new banner.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListener(BannerAdapter.BannerListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Assigned from slot 0, the layout's root view, in the private constructor.
     */
    public  final ConstraintLayout rootLayout;

}
