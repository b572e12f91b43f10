/*
 * Abstract base for the overview binding. It holds only the overview block, which
 * ProgramOverviewBinding2 stores in setOverview and reads in executeBindings. There are no view
 * fields here, so the subclass maps its own views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.loginredirect.OverviewAdapter;
import com.garnero.app.model.ProgramDetailsDataClass;

public abstract class ProgramOverviewBindingBase extends ViewDataBinding {

    public ProgramDetailsDataClass.Overview overview;

    public ProgramOverviewBindingBase(Object bindingComponent, View rootView, int keep) {
        super(bindingComponent, rootView, keep);
    }

    public abstract void setOverview(ProgramDetailsDataClass.Overview overview);

    public abstract void setPresenter(OverviewAdapter.OverviewViewHolder presenter);

}
