/*
 * Abstract binding for an overview item made of a title and a paragraph text view. It declares the
 * overviewData variable and the abstract setters through which subclasses bind the data and a
 * handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiveEnrollOverviewBinding extends ViewDataBinding {


   public final com.google.android.material.textview.MaterialTextView titleView;
   public final com.google.android.material.textview.MaterialTextView paragraphView;

    // variables
  public  com.garnero.app.model.LiveEnrollClassData.Overview overviewData;

    public LiveEnrollOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView titleView
        , com.google.android.material.textview.MaterialTextView paragraphView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.paragraphView = paragraphView;
    }
    /**
     * Implementations are expected to store the overview and request a rebind of the title and
     * paragraph.
     */
    public abstract void setOverviewData(com.garnero.app.model.LiveEnrollClassData.Overview OverviewData);

    public abstract void setOverviewHandler(app.live.enroll.LiveBenefitsAdapter.BenefitViewHolder OverviewHandler);
}
