/*
 * Abstract binding for a layout with a title text and a RecyclerView. It holds both views and the
 * last section data, and declares the setters that the implementation overrides to refresh them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.LiveDataClass;

public abstract class LiveDataBinding extends ViewDataBinding {
    public final MaterialTextView titleText;
    public final RecyclerView recyclerView;

    /**
     * Last value given to setLiveData. The implementation reads it in executeBindings() for the
     * title and to pick the list adapter.
     */
    public LiveDataClass mLiveData;

    public LiveDataBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialTextView titleText,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(app.live.adapter.TitleAdapter.TitleViewHolder viewModel);
    public abstract void setLiveData(com.garnero.app.model.LiveDataClass liveData);
}
