/*
 * Base binding for a program overview entry, holding the overview text view and the current
 * Overview value. Subclasses implement setOverview and setPresenter for OverviewAdapter3's view
 * holder, and no presenter field is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.loginredirect.OverviewAdapter3;
import com.garnero.app.model.ProgramDetailsDataClass;

public abstract class ProgramOverviewBinding3 extends ViewDataBinding {
    public final MaterialTextView overviewText;

    public ProgramDetailsDataClass.Overview overview;

    public ProgramOverviewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView overviewText) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.overviewText = overviewText;
    }
    
    public abstract void setOverview(
            ProgramDetailsDataClass.Overview overview);

    public abstract void setPresenter(
            OverviewAdapter3.OverviewViewHolder presenter);
}
