/*
 * Binds a recommendation model to a title text view and a RecyclerView of its trainers.
 * setRecommendation stores the model, marks it dirty and requests a rebind. executeBindings then
 * sets the title and builds a fresh RecommendedAdapter from a copy of the trainer list, or removes
 * the adapter when that list is empty.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import app.trainer.adapter.RecommendedAdapter;
import app.trainer.adapter.RecommendedTitleAdapter.RecommendedTitleViewHolder;
import com.garnero.app.R;
import com.garnero.app.model.RecommendationDataClass;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecommendationBindingImpl extends RecommendationBaseBinding {

    public long dirtyFlags = -1;

    public RecommendationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the title at 1 and the RecyclerView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView)bindings[1],
                (RecyclerView)bindings[2]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringDataTitle = null;
        RecommendationDataClass dataDataClass = recommendation;

        // The title is read only when a new model or the first pass is pending and a model exists;
        // otherwise null is bound.
        javaLangStringDataTitle = ((dirtyFlags & 0x5L) != 0 && (dataDataClass) != (null)) ? dataDataClass.getTitle() : null;

        if ((dirtyFlags & 0x5L) != 0) {


            TextViewBindingAdapter.setText(this.titleText, javaLangStringDataTitle);

            // The adapter gets its own list. An empty trainer list clears the previous adapter.
            ArrayList<RecommendationDataClass.TrainerData> trainerData = new ArrayList<>();
            trainerData.addAll(dataDataClass.getTrainerData());
            if (!trainerData.isEmpty()) {
                Context context = this.recyclerView.getContext();
                // A new adapter, built with the RecyclerView's own context, replaces the previous
                // one on every such pass.
                this.recyclerView.setAdapter(new RecommendedAdapter(context, trainerData));
            } else {
                this.recyclerView.setAdapter(null);
            }
        }
    }

    @Override
    public void setRecommendation(RecommendationDataClass Data) {
        this.recommendation = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Accepts a view holder but stores nothing and sets no dirty bit, so calling it neither
     * changes state nor triggers a rebind.
     */
    @Override
    public void setListener(RecommendedTitleViewHolder Listener) {
    }

    /**
     * Taken from slot 0, the layout's root, in the private constructor rather than in the base
     * class.
     */
    public  final ConstraintLayout rootLayout;

}
