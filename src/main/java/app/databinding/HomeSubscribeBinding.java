/*
 * Wires a subscribe button so that a click hands the current home model to the row's presenter.
 * The constructor creates one click listener that calls back into this object. The first
 * `executeBindings` pass attaches that listener to the button. `setHome` and `setPresenter` only
 * store their values. `onItemClick` reads both fields when the click happens, so it always uses
 * the latest values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.adapter.SubscriptionAdapter;
import app.ui.click.ItemClickListener;
import com.garnero.app.R;
import com.garnero.app.model.HomeDataClass;
import androidx.databinding.DataBindingComponent;

public class HomeSubscribeBinding extends HomeBinding implements ItemClickListener.OnItemClickListener {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the button only on the first bind.
     */
    public final View.OnClickListener Listener;

    public HomeSubscribeBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are filled without an id map: the root layout in slot 0 and the button in slot
        // 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private HomeSubscribeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (com.google.android.material.button.MaterialButton) bindings[1]);
        // Only the button and the root are cleared, since they are the views this binding uses.
        this.subscribeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Click callback with id 1, routed to onItemClick
        Listener = new ItemClickListener(this, 1);
        // 0x4 requests the first full bind
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the same lock, so a setter that runs during
            // this pass flags the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the first-bind bit triggers this. After construction the flags are `0x4` and the
        // listener is set; a later `setHome` leaves only `0x1`, so the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subscribeButton.setOnClickListener(Listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHome(HomeDataClass Home) {
        // The field is written before the flag, so any rebind or click after this point sees the
        // new model.
        this.mHome = Home;
        synchronized (this) {
            // Setters only flag 0x1 or 0x2, which executeBindings() ignores; the new values matter through
            // onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void setPresenter(SubscriptionAdapter.SubscriptionViewHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickView) {
        // The fields are read at click time rather than at bind time; `home` may be null and is
        // passed through as it is.
        HomeDataClass home = mHome;
        SubscriptionAdapter.SubscriptionViewHolder presenter = mPresenter;
        boolean presenterNotNull = (presenter != null);

        // With no presenter set, the click does nothing; the position and the clicked view are not
        // used.
        if (presenterNotNull) {
            // Opens the subscription screen
            presenter.onItemClick(home);
        }
    }
}
