/*
 * Binds a language row to its name text. setLanguageData stores the data, sets bit 1 and requests
 * a rebind. executeBindings takes and clears the bits under the lock and writes the name when bit
 * 1 or the first-pass bit 4 is set. The row has no click handling, and setPresenter stores
 * nothing.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerLanguageAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LanguageItemBinding2 extends LanguageItemBindingBase {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public LanguageItemBinding2(DataBindingComponent bindingComponent, View rootView) {
        // Two slots: slot 0 is the root layout and slot 1 is the name text passed to the base.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private LanguageItemBinding2(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (MaterialTextView) map[1]);
        this.name.setTag(null);

        this.rootLayout =  (ConstraintLayout) map[0];
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is inside the mask, so the first pass writes the name even before any data
            // arrives. It leaves the name empty while languageData is null.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TrainerDetailsDataClass.LanguageData dataClass = languageData;
        // Mask 5 example: flags of 4 from the constructor plus 1 from setLanguageData give 5, so
        // one pass writes the name.
        long name = flags & 5L;
        String languageName = null;
        if (name != 0L) {
            if (dataClass != null) {
                languageName = dataClass.getName();
            }
        }

        if (name != 0L) {
            TextViewBindingAdapter.setText(this.name, languageName);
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
    public void setLanguageData(TrainerDetailsDataClass.LanguageData languageData) {
        this.languageData = languageData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Bit 1 marks the language as changed, and requestRebind schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPresenter(TrainerLanguageAdapter.LanguageViewHolder presenter) {
    }
}
