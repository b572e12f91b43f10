/*
 * Declares the base for a trainer paragraph row, holding one title view and the overview that a
 * subclass's setter stores and binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.TrainerParagraphAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerDetailsDataClass;

public abstract class TrainerOverviewBinding3 extends ViewDataBinding {

    /**
     * Written by the subclass in `setOverview` and read in its binding pass.
     */
    public TrainerDetailsDataClass.Overview mOverview;

    /**
     * Final and set only by the constructor.
     */
    public final MaterialTextView titleView;

    public TrainerOverviewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setOverview(TrainerDetailsDataClass.Overview Overview);

    public abstract void setPresenter(TrainerParagraphAdapter.TrainerParagraphViewHolder Presenter);
}
