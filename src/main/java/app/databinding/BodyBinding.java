/*
 * Abstract view binding for a layout with one MaterialButton. It holds the button as a final field
 * and declares the bodyData and bodyHandler variables, which concrete subclasses bind through the
 * two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BodyBinding extends ViewDataBinding {


   /**
    * Assigned once in the constructor from the view the caller passes in.
    */
   public final com.google.android.material.button.MaterialButton button;

    // variables
  public  com.garnero.app.model.BodyDataClass bodyData;

  public  app.body.adapter.SubscriptionAdapter.SubscriptionViewHolder bodyHandler;

    public BodyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setBodyData(com.garnero.app.model.BodyDataClass BodyData);

    public abstract void setBodyHandler(app.body.adapter.SubscriptionAdapter.SubscriptionViewHolder BodyHandler);
}
