/*
 * Abstract base for the subscription-prompt binding. It holds the start button plus the mind data
 * and presenter fields, which MindBinding writes in its setters and reads when the button is
 * tapped.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import app.mind.ui.MindSubscriptionAdapter;
import com.garnero.app.model.MindDataClass;

public abstract class MindBindingBase extends ViewDataBinding {

    public final MaterialButton start;
    public MindDataClass mindData;

    public MindSubscriptionAdapter.SubscriptionViewHolder presenter;

    public MindBindingBase(Object bindingComponent, View rootView, int keep, MaterialButton start) {
        super(bindingComponent, rootView, keep);
        this.start = start;
    }

    public abstract void setMindData(MindDataClass model);

    public abstract void setPresenter(MindSubscriptionAdapter.SubscriptionViewHolder presenter);

}
