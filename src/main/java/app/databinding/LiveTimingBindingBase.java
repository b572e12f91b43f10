/*
 * Abstract base for a live-time row binding. It holds the time text view, the nested enrollment
 * list and the timing data, which LiveTimingBinding stores in setLiveTiming and reads in
 * executeBindings. Both views come from the subclass's mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import app.liveclass.TitleAdapter;
import com.garnero.app.model.LiveTimingDataClass;

public abstract class LiveTimingBindingBase extends ViewDataBinding {

    public final MaterialTextView time;
    public final RecyclerView recyclerView;

    /**
     * Public and mutable; null until setLiveTiming runs.
     */
    public LiveTimingDataClass liveTiming;

    public LiveTimingBindingBase(Object bindingComponent, View rootView, int keep, MaterialTextView time, RecyclerView recyclerView) {
        super(bindingComponent, rootView, keep);
        this.time = time;
        this.recyclerView = recyclerView;
    }

    public abstract void setLiveTiming(LiveTimingDataClass model);

    public abstract void setPresenter(TitleAdapter.TitleViewHolder model);

}
