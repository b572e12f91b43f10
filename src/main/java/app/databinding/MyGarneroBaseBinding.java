package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.goals.adapter.MyGarneroAdapter.MyGarneroViewHolder;
import com.garnero.app.model.MyGarneroDataClass;

/**
 * Base for a "my garnero" row, holding a title view, its container, and the listener and data that
 * the subclass setters fill in.
 */
public abstract class MyGarneroBaseBinding extends ViewDataBinding {
public final com.google.android.material.textview.MaterialTextView titleText;
public final androidx.constraintlayout.widget.ConstraintLayout container;
    public MyGarneroViewHolder listener;
    public MyGarneroDataClass myGarnero;

    /**
     * The constructor takes the title before the container; subclasses must pass their slots in
     * that order.
     */
    public MyGarneroBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;

    }

    public abstract void setListener(MyGarneroViewHolder Listener);

    public abstract void setMyGarnero(MyGarneroDataClass MyGarnero);
}
