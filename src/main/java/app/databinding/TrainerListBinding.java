/*
 * Abstract binding for a trainer list with a title text view and a RecyclerView. It declares the
 * trainerData variable and the setters that a concrete subclass implements to bind the data and a
 * handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrainerListBinding extends ViewDataBinding {


   public final com.google.android.material.textview.MaterialTextView titleView;
   public final androidx.recyclerview.widget.RecyclerView listView;

    // variables
  public  com.garnero.app.model.ChooseTrainerDataClass trainerData;

    public TrainerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView titleView
        , androidx.recyclerview.widget.RecyclerView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
    }
    /**
     * Implementations are expected to store the data and schedule a rebind of the title and the
     * list.
     */
    public abstract void setTrainerData(com.garnero.app.model.ChooseTrainerDataClass TrainerData);

    public abstract void setTrainerHandler(app.trainer.adapter.ChooseTrainerAdapter2.ChooseTrainerViewHolder TrainerHandler);
}
