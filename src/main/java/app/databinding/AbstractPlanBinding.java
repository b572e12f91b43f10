/*
 * Declares the view handles and bindable state for a plan row. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps the book button, the image
 * and three text views as final fields. Subclasses implement the two setters, which store into
 * planData and planListener and schedule a rebind. Both fields are read again when the views are
 * bound or a tap is routed to the listener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.live.adapter.PlanAdapter;
import com.garnero.app.model.LiveDataClass;

public abstract class AbstractPlanBinding extends ViewDataBinding {
    public final MaterialButton bookButton;

    public final MaterialTextView description;

    public final AppCompatImageView image;

    public final MaterialTextView startingPrice;

    public final MaterialTextView planName;
    public LiveDataClass.PlanData planData;
    public PlanAdapter.PlanViewHolder planListener;

    public AbstractPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton bookButton, MaterialTextView description, AppCompatImageView image,
        MaterialTextView startingPrice, MaterialTextView planName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookButton = bookButton;
        this.description = description;
        this.image = image;
        this.startingPrice = startingPrice;
        this.planName = planName;
    }

    public abstract void setPlanData(LiveDataClass.PlanData planData);

    public abstract void setPlanListener(PlanAdapter.PlanViewHolder planListener);
}
