/*
 * Declares the binding shape for a yoga form item with one image view fixed at construction. The
 * public yogaForm and presenter slots are filled by subclasses through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.model.BodyDataClass;
import app.yoga.YogaFormsAdapter;

public abstract class YogaFormBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public BodyDataClass.YogaForms yogaForm;

    public YogaFormsAdapter.YogaFormPresenter presenter;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * stores the image view.
     */
    public YogaFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setYogaForm(// Unknown nullity
                                     BodyDataClass.YogaForms yoga);

    public abstract void setPresenter(// Unknown nullity
                                      YogaFormsAdapter.YogaFormPresenter presenter);
}
