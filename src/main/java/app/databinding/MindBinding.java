/*
 * Binds the start button of a subscription prompt; tapping the button opens the subscription
 * screen. The constructor sets first-pass bit 4, and the only work executeBindings does is attach
 * the click listener during that pass. The setters store the data and presenter, set bits and
 * request rebinds, while onItemClick reads both fields at tap time.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import app.mind.ui.MindSubscriptionAdapter;
import com.garnero.app.model.MindDataClass;
import com.garnero.app.subscription.SubscriptionActivity;
import app.ui.click.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public class MindBinding extends MindBindingBase implements ItemClickListener.OnItemClickListener {

    public final ConstraintLayout root;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public MindBinding(DataBindingComponent bindingComponent, View rootView) {
        // Two slots: slot 0 is the root layout and slot 1 is the start button passed to the base.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private MindBinding(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (MaterialButton) map[1]);
        this.start.setTag(null);

        this.root =  (ConstraintLayout) map[0];
        this.root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is the only bit executeBindings acts on.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        MindDataClass dataClass = mindData;
        MindSubscriptionAdapter.SubscriptionViewHolder presenter = MindBinding.this.presenter;
        // With no presenter the tap is ignored. With a presenter, mindData must be non-null for
        // the check to pass, although nothing else uses it. The screen is started from the
        // presenter's adapter context.
        if (presenter != null){
            Intrinsics.checkNotNullParameter(dataClass, "mindDataClass");
            presenter.getAdapter().getContext().startActivity(new Intent(presenter.getAdapter().getContext(), SubscriptionActivity.class ));
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The listener is attached once, because later passes carry no bit 4.
        if ((flags & 4L) != 0L) {
            this.start.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setMindData(MindDataClass mindData) {
        this.mindData = mindData;
        synchronized (this) {
            // This marks bit 1, but executeBindings() only checks bit 4, so setting data doesn't change what is
            // shown.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setPresenter (MindSubscriptionAdapter.SubscriptionViewHolder presenter) {
        // The presenter is read at click time, so setting it after the first pass still takes
        // effect.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

}
