/*
 * Binds a HomeDataClass.ResumedData to an image, a message and a remaining-time text on a home
 * resume card, and turns taps on the container into navigation. Setters for the data and the
 * presenter each store their value, raise their own flag and request a rebind. executeBindings
 * refreshes the image and texts on the data flag or invalidate-all, and attaches the click
 * listener only on invalidate-all. A tap reaches onItemClick through mCallback1. If a presenter is
 * set, that method tracks a HomeTraySelected event and starts DetailsActivity with the item's id
 * and type.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.garnero.app.R;
import com.garnero.app.programsection.DetailsActivity;
import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeResumeCardBinding extends app.databinding.HomeResumedItemBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * Places the card view in slot 4 and ic_premium in slot 5 of the six-slot array built by
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.ic_premium, 5);
    }
    // views
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final com.google.android.material.textview.MaterialTextView titleView;
    // variables
    public final android.view.View.OnClickListener mCallback1;

    public HomeResumeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HomeResumeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        // iconView (slot 1) and titleView (slot 3) are held by this class; the card, premium icon,
        // text and container go to the superclass.
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.titleView.setTag(null);
        this.text.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.click.ItemClickListener(this, 1);
        // Only invalidate-all is set at first, so the first pass binds the data views and also
        // attaches the click listener.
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
     * Raises 0x1, which the 0x5 mask in executeBindings picks up.
     */
    @Override
    public void setResumed(com.garnero.app.model.HomeDataClass.ResumedData Resumed) {
        this.mResumed = Resumed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Raises 0x2, which neither mask in executeBindings (0x5, 0x4) tests, so this pass rebinds
     * nothing; the presenter is read only when a tap arrives.
     */
    @Override
    public void setPresenter(app.home.adapter.ResumeAdapter.HomeResumedPresenter Presenter) {
        this.mPresenter = Presenter;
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
        java.lang.String resumedMin = null;
        java.lang.String resumedMessage = null;
        java.lang.String resumedImage = null;
        com.garnero.app.model.HomeDataClass.ResumedData resumed = mResumed;

        // When resumed is null all three values stay null, and the image and both texts are bound
        // with null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (resumed != null) {
                    // read resumed.remain
                    resumedMin = resumed.getRemain();
                    // read resumed.message
                    resumedMessage = resumed.getMessage();
                    // read resumed.image
                    resumedImage = resumed.getImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.BindingAdapters.loadImage(this.iconView, resumedImage);
            TextViewBindingAdapter.setText(this.titleView, resumedMessage);
            // The remaining-time value goes into the superclass's text view, and the message into
            // titleView.
            TextViewBindingAdapter.setText(this.text, resumedMin);
        }
        // The listener is attached only on invalidate-all, so it stays in place across later data
        // changes and is not set again on them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnero.app.model.HomeDataClass.ResumedData resumed = mResumed;

        app.home.adapter.ResumeAdapter.HomeResumedPresenter presenter = mPresenter;
        // presenter != null



        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the tap is ignored. With one, the presenter's adapter supplies the
        // Context used both for tracking and for starting the activity.
        if (presenterJavaLangObjectNull) {
            Properties properties = new Properties();
            // The resumed id is sent as both the category and the subcategory id, the fixed name
            // "Home" as the category and the message as the subcategory name.
            properties.addAttribute("CategoryID", resumed.getId());
            properties.addAttribute("CategoryName", "Home");
            properties.addAttribute("SubCategoryID", resumed.getId());
            properties.addAttribute("SubCategoryName", resumed.getMessage());
            properties.addAttribute("Tray Name", "Resume");
            MoEHelper.getInstance(presenter.getAdapter().context).trackEvent("HomeTraySelected", properties);
            // Records "Home" in the static AppUtils.entryPoint before the activity is launched.
            AppUtils.entryPoint = "Home";
            // The id and type are passed as String extras under the keys value and type, converted
            // with String.valueOf.
            presenter.getAdapter().context.startActivity(new Intent(presenter.getAdapter().context, DetailsActivity.class)
                    .putExtra("value", String.valueOf(resumed.getId())).putExtra("type", String.valueOf(resumed.getType())));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resumed
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
