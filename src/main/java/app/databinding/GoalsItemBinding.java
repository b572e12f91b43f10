/*
 * Binds one goal entry to its image and title. setGoalsData marks bit 0x1 and requests a rebind,
 * and the constructor marks 0x4 for the first pass. executeBindings redraws both views when either
 * bit is present, so the image is loaded with Glide and the name is set on titleText. The
 * presenter setter stores nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.goals.adapter.GoalsAdapter;
import com.garnero.app.model.GoalsDataClass;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalsItemBinding extends GoalsItemBaseBinding {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public GoalsItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views: the root ConstraintLayout at 0, the image at 1 and the
        // title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private GoalsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (MaterialTextView) bindings[2]);
        dirtyFlags = -1;

        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x4;
        }
        // Sets only the initial bit 0x4, which the 0x5 mask below accepts, so the first pass fills
        // both views even if goalsData is never set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGoalsData(// Unknown nullity
                             GoalsDataClass.GoalsData goalssData) {
        this.goalsData = goalssData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setPresenter(GoalsAdapter.GoalsViewHolder presenter) {
        // no binding conditions detected
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoalsDataClass.GoalsData goalsData = this.goalsData;

        String goalsDataClassGoalimage = null;
        String goalsDataClassGoalname = null;

        // 0x5 is bit 0x1 (data) plus 0x4 (initial). For example, after setGoalsData the flags are
        // 0x1 and 0x1 & 0x5 = 1, so both views refresh. A null goalsData leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (goalsData != null) {
                goalsDataClassGoalimage = goalsData.getGoalimage();
                goalsDataClassGoalname = goalsData.getGoalname();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageView imageView = this.imageView;
            // loads the goal image, with ic_sleep as fallback drawable
            Glide.with(imageView.getContext()).load(goalsDataClassGoalimage).placeholder(R.drawable.ic_sleep)
                    .into(imageView);
            // The androidx adapter skips setText when the new text equals the current text.
            TextViewBindingAdapter.setText(this.titleText, goalsDataClassGoalname);
        }
    }
}
