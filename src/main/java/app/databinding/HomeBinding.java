/*
 * Declares the base for the home subscription row, which holds a subscribe button, the home model
 * and its presenter. A subclass fills these fields and wires the button.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.adapter.SubscriptionAdapter;
import com.google.android.material.button.MaterialButton;
import com.garnero.app.model.HomeDataClass;

public abstract class HomeBinding extends ViewDataBinding {

    public final MaterialButton subscribeButton;

    /**
     * Set by `setHome` in the subclass and read again at click time.
     */
    public HomeDataClass mHome;

    public SubscriptionAdapter.SubscriptionViewHolder mPresenter;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton subscribeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeButton = subscribeButton;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setHome(HomeDataClass Home);

    public abstract void setPresenter(SubscriptionAdapter.SubscriptionViewHolder Presenter);
}
