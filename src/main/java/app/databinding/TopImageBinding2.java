/*
 * Binds a top-image card. setTopImageData and setHandler store their values, set dirty bits and
 * request a rebind; executeBindings then fills the button label, image and bio text and attaches
 * the button's click listener on the first pass. The button label falls back to a string resource
 * when the data has no label. A click opens the item's link, first telling the adapter's
 * TopImageListener if one is set. With no handler or no link, a click does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.live.enroll.TopImageListener;
import app.live.enroll.YourYogiRightAdapter;
import app.ui.click.ItemClickListener;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.LiveEnrollClassData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TopImageBinding2 extends TopImageBinding implements ItemClickListener.OnItemClickListener {
    
        
        //region Members
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();
        /**
         * Kept in this class rather than the parent. executeBindings refers to it as this.image
         * because a local string there has the same name.
         */
        public final AppCompatImageView image;
        public final ConstraintLayout rootLayout;
        public final View.OnClickListener mCallback;
        /**
         * Pending-change bits: 0x1 topImageData, 0x2 handler, 0x4 first bind.
         */
        public long mDirtyFlags;

        static {
            sViewsWithIds.put(R.id.card, 4);
        }
    

    public TopImageBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private TopImageBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (MaterialCardView) bindings[4], (MaterialButton) bindings[3], (MaterialTextView) bindings[2]);
        mDirtyFlags = -1;
        button.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.image = appCompatImageView;
        appCompatImageView.setTag(null);
        text.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new app.ui.click.ItemClickListener(this, 1);
        
            synchronized (this) {
                mDirtyFlags = 0x4L;
            }
        
        requestRebind();
    }
    
        

        @Override
        protected void executeBindings() {
            long j;
            String label;
            String image;
            String bio;
            String btn;
            boolean hasLabel;
            synchronized(this) {
                // Reads and resets the bits together, so a setter called while binding schedules
                // another pass.
                j = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            LiveEnrollClassData.TopImageData data = topImageData;
            if ((j & 0x5L) != 0) {
                if (data != null) {
                    bio = data.getBio();
                    label = data.getLabel();
                    image = data.getImage();
                } else {
                    bio = null;
                    label = null;
                    image = null;
                }
                // Only null counts as a missing label, so an empty label still becomes the button
                // text.
                hasLabel = label != null;
                if ((j & 0x5L) != 0) {
                    if (hasLabel) {
                        j |= 16L;
                    } else {
                        j |= 8L;
                    }
                }
            } else {
                bio = null;
                label = null;
                image = null;
                hasLabel = false;
            }
            btn = null;
            // Example: label Join gives the button text Join, while a null label or null data
            // gives the learn_more string.
            if ((j & 5L) != 0) {
                if (hasLabel) {
                    btn = label;
                } else {
                    btn = button.getResources().getString(R.string.learn_more);
                }
            }
            if ((j & 4L) != 0) {
                // The click listener is attached only on the first pass.
                button.setOnClickListener(mCallback);
            }
            if ((j & 5L) != 0) {
                TextViewBindingAdapter.setText(button, btn);
                // this.image is the view, and the bare image is the local URL string.
                BindingAdapters.loadImage(this.image, image);
                TextViewBindingAdapter.setText(text, bio);
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        public void setHandler( app.live.enroll.YourYogiRightAdapter.YourYogiRightViewHolder handler) {
            
            this.handler = handler;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(53);
            // The handler is used only on click, so its bit causes a rebind that updates nothing.
            requestRebind();
        }

    @Override
    public void setTopImageData( LiveEnrollClassData.TopImageData topImageData) {
        
        this.topImageData = topImageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    
    }
        

    

    @Override
    public final void onItemClick(int v, android.view.View view) {
        
        // property data
        LiveEnrollClassData.TopImageData programDetailsDataClass = topImageData;
        // property handler
        app.live.enroll.YourYogiRightAdapter.YourYogiRightViewHolder eventHandler = handler;
        // property handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (eventHandler) != (null);
        if (handlerJavaLangObjectNull) {
            // An empty link is treated the same as a missing one.
            String link = programDetailsDataClass.getLink();
            // only items that carry a link react to a click
            if (link != null && link.length() != 0) {
                YourYogiRightAdapter adapter = eventHandler.getAdapter();
                TopImageListener listener = adapter.listener;
                if (listener != null) {
                    // The listener is optional, but once a link exists the URL is opened either
                    // way.
                    listener.onTopImageSelected(adapter.title, programDetailsDataClass);
                }
                AppUtils.INSTANCE.openUrl(eventHandler.getAdapter().context, link);
            }
        }
    }
    //endregion
    
}
