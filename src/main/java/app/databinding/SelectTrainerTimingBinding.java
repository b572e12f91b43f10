/*
 * Abstract data-binding base for a trainer timing section with a title and a list view, holding
 * the timing data that a subclass binds. The handler setter takes a SelectTrainerTitleViewHolder,
 * but this class keeps no field for it, so storing it is up to the implementation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.trainer.adapter.SelectTrainerTimingAdapter;

import com.garnero.app.model.SelectTrainerTimingDataClass;

public abstract class SelectTrainerTimingBinding extends ViewDataBinding {


    // views
    public final com.google.android.material.textview.MaterialTextView mTitle;
    public final androidx.recyclerview.widget.RecyclerView mList;

    // variables
    public SelectTrainerTimingDataClass mTrainerTiming;

    public SelectTrainerTimingBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView title, androidx.recyclerview.widget.RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;
        this.mList = list;
    }
    public abstract void setTrainerTiming(@Nullable SelectTrainerTimingDataClass SelectTrainerTimingDataClass);
    public abstract void setHandler(@Nullable SelectTrainerTimingAdapter.SelectTrainerTitleViewHolder SelectTrainerTitleViewHolder);
}
