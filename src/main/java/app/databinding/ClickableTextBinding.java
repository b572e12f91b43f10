/*
 * Binds a single clickable text view under a constraint-layout root. The constructor maps two
 * views, tags itself onto the root and sets bit 4, so the first executeBindings attaches the click
 * listener. The listener is built with this binding as its OnItemClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.ui.click.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableTextBinding extends SimpleTextBinding implements ItemClickListener.OnItemClickListener {

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View rootView) {
        // Two slots are found without an id map: slot 0 is the root layout and slot 1 is the text
        // view handed to the base.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (MaterialTextView) map[1]);
        this.rootLayout =  (ConstraintLayout) map[0];
        this.rootLayout.setTag(null);

        this.text.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        synchronized (this) {
            // Bit 4 marks the first full pass. executeBindings() uses it to attach the click listener only once.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 5 keeps bits 1 and 4. This class only ever sets bit 4, so the text is written only
        // on the first pass, where it is set to null and the layout's text is cleared.
        long text = 5L & flags;
        if ((flags & 4L) != 0L) {
            this.text.setOnClickListener(this.clickListener);
        }

        if (text != 0L) {
            TextViewBindingAdapter.setText(this.text, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first pass has cleared bit 4.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

}
