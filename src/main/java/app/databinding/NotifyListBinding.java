/*
 * Abstract binding for a notification list with a title text view and a RecyclerView. It declares
 * the notifyData variable and the abstract setters through which subclasses bind the data and a
 * handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NotifyListBinding extends ViewDataBinding {


   public final com.google.android.material.textview.MaterialTextView titleView;
   public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // variables
  public  com.garnero.app.model.NotifyDataClass notifyData;

    public NotifyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView titleView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind.
     */
    public abstract void setNotifyData(com.garnero.app.model.NotifyDataClass NotifyData);

    public abstract void setNotifyHandler(app.profile.update.NotificationTitleAdapter.ViewHolder NotifyHandler);
}
