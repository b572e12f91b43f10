/*
 * Base binding for a trainer overview entry, holding the overview text view and the current
 * Overview value from TrainerDetailsDataClass. Subclasses implement setOverview and setPresenter
 * for the TrainerOverviewViewHolder, and no presenter field is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerOverviewAdapter;

public abstract class TrainerOverviewBinding2 extends ViewDataBinding {
    public final MaterialTextView overviewText;

    public TrainerDetailsDataClass.Overview overview;

    public TrainerOverviewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView overviewText) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.overviewText = overviewText;
    }
    
    public abstract void setOverview(
            TrainerDetailsDataClass.Overview overview);

    public abstract void setPresenter(
            TrainerOverviewAdapter.TrainerOverviewViewHolder presenter);
}
