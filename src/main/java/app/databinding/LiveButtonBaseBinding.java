package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import app.live.adapter.LiveClassAdapter;
import com.garnero.app.model.LiveDataClass;

/**
 * Base for a live class button row; it keeps the live data and the row presenter for subclasses to
 * bind.
 */
public abstract class LiveButtonBaseBinding extends ViewDataBinding {

    public final MaterialButton button;

    public LiveDataClass liveData;

    public LiveClassAdapter.LiveClassViewHolder presenter;

    public LiveButtonBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 MaterialButton button) {
        // The subclass sets localFieldCount, the count of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    /**
     * The data and presenter setters are left abstract so each layout decides what to rebind.
     */
    public abstract void setLiveData(// Unknown nullity
                                     LiveDataClass liveData);

    public abstract void setPresenter(// Unknown nullity
                                      LiveClassAdapter.LiveClassViewHolder presenter);
}
