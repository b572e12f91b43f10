/*
 * Binds a join button inside a ConstraintLayout and forwards its clicks to bodyHandler.onJoinClick
 * with the current bodyData. Each setter records a dirty bit (0x1 for bodyData, 0x2 for
 * bodyHandler) and requests a rebind. executeBindings acts only on bit 0x4, which the constructor
 * sets, so data and handler changes alter no view and only affect what a later click passes on.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import app.body.adapter.SubscriptionAdapter;
import com.garnero.app.model.BodyDataClass;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;

public class BodyJoinButtonBinding extends BodyBinding implements ItemClickListener.OnItemClickListener {

    /**
     * Pending-work bits, read and written under synchronized(this): 0x1 data, 0x2 handler, 0x4
     * initial pass.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    public BodyJoinButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views, with index 0 the root ConstraintLayout and index 1 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BodyJoinButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1]);
        dirtyFlags = -1;

        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // onItemClick never checks the id 1 given here, so every click through this listener goes
        // to onJoinClick when a handler is set.
        clickListener = new ItemClickListener(this, 1);

        synchronized (this) {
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
    public void setBodyData(// Unknown nullity
                            BodyDataClass bodyData) {
        this.bodyData = bodyData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void setBodyHandler(// Unknown nullity
                               SubscriptionAdapter.SubscriptionViewHolder bodyHandler) {
        this.bodyHandler = bodyHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass keeps
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations
    // callbacks implemented for the declared listeners.

    @Override
    public final void onItemClick(int position, View view) {
        // bodyData, bodyHandler
        BodyDataClass bodyData = this.bodyData;
        // Both fields are read at click time, not at bind time, so a handler set after the first
        // pass is still used.
        SubscriptionAdapter.SubscriptionViewHolder bodyHandler = this.bodyHandler;
        // bodyHandler != null
        boolean bodyHandlerJavaLangObjectNull = false;

        bodyHandlerJavaLangObjectNull = (bodyHandler != null);
        if (bodyHandlerJavaLangObjectNull) {
            // opens the subscription screen
            bodyHandler.onJoinClick(bodyData);
        }
    }
}
