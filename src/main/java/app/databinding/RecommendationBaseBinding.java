/*
 * Abstract binding base for a recommendation section made of a title text and a RecyclerView, plus
 * a recommendation data field. It declares setListener but keeps no listener field, so a subclass
 * decides where the listener goes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.RecommendedTitleAdapter.RecommendedTitleViewHolder;
import com.garnero.app.model.RecommendationDataClass;

public abstract class RecommendationBaseBinding extends ViewDataBinding {
public final com.google.android.material.textview.MaterialTextView titleText;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public RecommendationDataClass recommendation;

    /**
     * Assigns the title view and the RecyclerView exactly once; both are final, so a subclass must
     * resolve them before calling this constructor.
     */
    public RecommendationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView titleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;

    }

    public abstract void setListener(RecommendedTitleViewHolder Listener);

    public abstract void setRecommendation(RecommendationDataClass Recommendation);
}
