/*
 * Binds a plan's about model to a single description text view, with a tick image that has no
 * binding of its own. setAbout stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings copies the description on that bit or on the first-pass bit 0x4, and binds null
 * when no model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.trainer.adapter.TrainerPlanDescriptionAdapter.TrainerPlanDescriptionViewHolder;
import com.garnero.app.R;
import com.garnero.app.model.TrainerPlanDataClass;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerPlanAboutBindingImpl extends TrainerAboutBaseBinding {

    /**
     * The tick has an id but no expression, so it is located through this map into slot 2 and
     * handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tick, 2);
    }
    public long dirtyFlags = -1;

    public TrainerPlanAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TrainerPlanAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2]
        );
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        // Slots 0 and 1 are kept in this class's own fields rather than in the base class.
        descriptionView = (MaterialTextView)bindings[1];
        descriptionView.setTag(null);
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
        // Flags are taken and cleared under the lock, so bits set by a setter during this pass
        // wait for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String aboutDescription = null;
        TrainerPlanDataClass.About about = this.about;

        if ((dirtyFlags & 0x5L) != 0) {



                if (about != null) {
                    // read about.description
                    aboutDescription = about.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, aboutDescription);
        }
    }
    @Override
    public void setAbout(TrainerPlanDataClass.About About) {
        this.about = About;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Ignores its argument and sets no bit, so it never triggers a rebind.
     */
    @Override
    public void setListener(TrainerPlanDescriptionViewHolder Listener) {
    }

    public  final ConstraintLayout rootLayout;
    public  final MaterialTextView descriptionView;

}
