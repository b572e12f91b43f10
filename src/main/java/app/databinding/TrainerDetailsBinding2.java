/*
 * Abstract data-binding base for a trainer details section with a title view, a list view and the
 * overview data to show. Subclasses implement both setters. This class has no field for the
 * handler passed to setHandler, so any storage for it lies in the implementation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.TrainerTitleAdapter;

import com.garnero.app.model.TrainerDetailsDataClass;

public abstract class TrainerDetailsBinding2 extends ViewDataBinding {


    // views
    public final com.google.android.material.textview.MaterialTextView mTitle;
    public final androidx.recyclerview.widget.RecyclerView mList;

    // variables
    public TrainerDetailsDataClass.Overview mOverview;

    public TrainerDetailsBinding2(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView title, androidx.recyclerview.widget.RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;
        this.mList = list;
    }
    public abstract void setOverview(@Nullable TrainerDetailsDataClass.Overview overview);
    public abstract void setHandler(@Nullable TrainerTitleAdapter.TrainerTitleViewHolder TrainerTitleViewHolder);
}
