/*
 * Declares the shared shape of a data binding for a layout with one MaterialButton. The button is
 * fixed when the binding is built. bodyData and presenter are public slots that concrete
 * subclasses fill through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import app.body.adapter.BodyFormsAdapter;
import com.garnero.app.model.BodyDataClass;

public abstract class BodyButtonBaseBinding extends ViewDataBinding {

    public final MaterialButton button;

    public BodyDataClass bodyData;

    public BodyFormsAdapter.BodyFormsViewHolder presenter;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding unchanged,
     * then keeps the button the subclass pulled from the layout.
     */
    public BodyButtonBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setBodyData(// Unknown nullity
                                     BodyDataClass bodyData);

    public abstract void setPresenter(// Unknown nullity
                                      BodyFormsAdapter.BodyFormsViewHolder handler);
}
