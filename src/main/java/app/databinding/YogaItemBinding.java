/*
 * Binds one yoga search result: the item's image goes through the shared loadImage adapter, its
 * name into a text view, and a tap on the container forwards the item to the handler. setHandler
 * marks bit 0x1, setSearchYoga marks 0x2, and each requests a rebind. executeBindings takes and
 * clears the bits under the object lock, refreshes content for 0x2 or 0x4, and attaches the click
 * listener only on the 0x4 pass the constructor schedules.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class YogaItemBinding extends SearchYogaBindingBase implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * Read and cleared together inside synchronized(this), so a setter racing with executeBindings
     * either lands in the current pass or leaves its bit for the next one.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.google.android.material.textview.MaterialTextView nameText;
    public final android.view.View.OnClickListener mCallback5;

    public YogaItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 the image view passed to the base class, and 2 the
        // name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private YogaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new app.ui.click.ItemClickListener(this, 1);
        // Invalidate all binding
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
    public void setHandler(app.search.adapter.SearchYogaAdapter.YogaViewHolder Handler) {
        this.handler = Handler;
        synchronized (this) {
            // A handler-only update sets 0x1, which neither mask below matches, so no view is
            // rewritten; onItemClick reads the handler when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public void setSearchYoga(com.garnero.app.model.SearchYogaData SearchYoga) {
        this.searchYoga = SearchYoga;
        synchronized (this) {
            // For example, the flags are 0x4 after construction; this call makes them 0x6, so both
            // the content block and the listener block run on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnero.app.model.SearchYogaData searchYoga = this.searchYoga;
        java.lang.String searchYogaName = null;
        java.lang.String searchYogaImage = null;

        // Mask 0x6 is item-or-all. With a null item both strings stay null and are still passed to
        // the views.
        if ((dirtyFlags & 0x6L) != 0) {


            if (searchYoga != null) {
                // read SearchYoga.name
                searchYogaName = searchYoga.getName();
                // read SearchYoga.image
                searchYogaImage = searchYoga.getImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.BindingAdapters.loadImage(this.imageView, searchYogaImage);
            TextViewBindingAdapter.setText(this.nameText, searchYogaName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once. Later setSearchYoga calls yield 0x2, which skips this block, and the
            // listener keeps working because it reads the fields at click time.
            this.container.setOnClickListener(mCallback5);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag, android.view.View callbackArg) {
        // localize variables for thread safety
        com.garnero.app.model.SearchYogaData searchYoga = this.searchYoga;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler
        app.search.adapter.SearchYogaAdapter.YogaViewHolder handler = this.handler;

        // Only callback id 1 exists, so the flag is ignored. A missing handler drops the tap, and
        // a null item is still forwarded to onViewClick.
        handlerJavaLangObjectNull1 = (handler) != (null);
        if (handlerJavaLangObjectNull1) {


            handler.onViewClick(searchYoga);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): searchYoga
        flag 2 (0x4L): null
    flag mapping end*/
}
