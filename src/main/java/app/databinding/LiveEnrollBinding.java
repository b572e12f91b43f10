/*
 * Declares the base for a live-class enrollment row, holding the overview that a subclass binds
 * and requiring setters for the overview and the presenter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.live.enroll.EnrollTitleAdapter;
import com.garnero.app.model.LiveEnrollClassData;

public abstract class LiveEnrollBinding extends ViewDataBinding {

    /**
     * Set by the subclass in `setOverview` and read in its `executeBindings`.
     */
    public LiveEnrollClassData.Overview mOverview;

    public LiveEnrollBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOverview(LiveEnrollClassData.Overview Overview);

    public abstract void setPresenter(EnrollTitleAdapter.TitleViewHolder Presenter);

}
