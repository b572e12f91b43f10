/*
 * Binds the top block of a program detail screen: an image, a subtitle, a title and an action
 * button inside a card. setTopImageData marks bit 0x1, setTopImageHandler marks 0x2, and the
 * constructor marks 0x4. executeBindings fills the image, subtitle and button label from
 * topImageData on bits 0x1 or 0x4. It attaches the two click listeners only on 0x4. Clicks go to
 * onItemClick, which reads the handler and data at click time and routes by listener id to
 * onReadMoreClick or onLinkClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.binding.BindingAdapters;
import app.loginredirect.YogaAdapter;
import com.garnero.app.model.ProgramDetailsDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgramTopImageBinding2 extends ProgramTopImageBinding implements ItemClickListener.OnItemClickListener {

    /**
     * Puts R.id.card at index 5 of the array mapBindings fills, and the constructor casts that
     * index as the MaterialCardView.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;

    public final View.OnClickListener linkClickListener;
    public final View.OnClickListener readMoreClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 5);
    }

    public ProgramTopImageBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 6 views: root 0, image 1, two text views at 2 and 3, the button at
        // 4 and the card at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProgramTopImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so this cast order must match the parameter order of the
        // ProgramTopImageBinding constructor, not the index order.
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[5],
                (MaterialButton) bindings[4],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);
        dirtyFlags = -1;

        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Id 2 selects the onLinkClick case and id 1 selects onReadMoreClick in the switch in
        // onItemClick.
        linkClickListener = new ItemClickListener(this, 2);

        readMoreClickListener = new ItemClickListener(this, 1);

        synchronized (this) {
            // Sets only the initial bit, so the first pass attaches both listeners and, through
            // the 0x5 mask, fills the views even if no data has been set.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTopImageHandler(// Unknown nullity
                                   YogaAdapter.YogaViewHolder topImageHandler) {
        // A change to the handler alone (flags 0x2) matches neither 0x5 nor 0x4, so no view is
        // touched; the new handler is picked up at the next click.
        this.topImageHandler = topImageHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public void setTopImageData(// Unknown nullity
                                ProgramDetailsDataClass.TopImageData topImageData) {
        this.topImageData = topImageData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgramDetailsDataClass.TopImageData topImageData = this.topImageData;

        String topImageDataImage = null;
        String topImageDataClassBio = null;
        String topImageDataLabel = null;

        // 0x5 combines the data bit 0x1 with the initial bit 0x4. With a null topImageData, all
        // three strings stay null and are pushed to the views as null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (topImageData != null) {
                // read topImageData.image
                topImageDataImage = topImageData.getImage();
                // read topImageData.bio
                topImageDataClassBio = topImageData.getBio();
                // read topImageData.label
                topImageDataLabel = topImageData.getLabel();
            }
        }
        // Listeners are attached once on the first pass, because onItemClick reads the current
        // handler itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(linkClickListener);
            this.titleView.setOnClickListener(readMoreClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, topImageDataLabel);
            // BindingAdapters.loadImage receives the image string as given, which may be null.
            BindingAdapters.loadImage(this.imageView, topImageDataImage);
            TextViewBindingAdapter.setText(this.subtitleView, topImageDataClassBio);
        }
    }

    // Listener Stub Implementations
    // callbacks implemented for the declared listeners.

    @Override
    public final void onItemClick(int position, View view) {
        // topImageData, topImageHandler
        ProgramDetailsDataClass.TopImageData topImageData = this.topImageData;
        YogaAdapter.YogaViewHolder topImageHandler = this.topImageHandler;

        // A position other than 1 or 2 falls through the switch and does nothing.
        switch (position) {
            case 1: {
                // handler != null
                boolean booJavaLangObjectNull = false;

                // toggles the bio between three lines and the full text
                booJavaLangObjectNull = (topImageHandler != null);
                if (booJavaLangObjectNull) {
                    topImageHandler.onReadMoreClick(topImageData);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean booJavaLangObjectNull = false;
                // opens the image's link when it has one
                booJavaLangObjectNull = (topImageHandler != null);
                if (booJavaLangObjectNull) {
                    topImageHandler.onLinkClick(topImageData);
                }
                break;
            }
        }
    }
}
