/*
 * Binds one language entry by writing its name into the title view. The setter stores the data,
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and sets the title when bit 0x1 or the first-pass bit 0x4 is present. No click is wired, and the
 * handler setter keeps nothing.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;
import app.trainer.adapter.BookTrainerLanguageAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LanguageItemBinding4 extends LanguageItemBinding3 {
    // views for binding
    public final ConstraintLayout root;
    public long dirtyFlags = -1;

    public LanguageItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Two slots are collected: the root at 0 and the title text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private LanguageItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets a setter that runs during binding leave a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read var
        final BookTrainerDataClass.LanguageData androidVarlanguageData = this.languageData;

        // Mask 0x5 covers the data bit and the first-pass bit. The first pass sets the text even
        // before any data arrives, and null data sets null, which a TextView shows as empty.
        final long androidName = dirtyFlags & 0x5L;
        String androidNameLanguageName = null;
        if (androidName != 0) {
            // read languageData.name
            final String languageDataName = (androidVarlanguageData != null) ? androidVarlanguageData.getName() : null;
            androidNameLanguageName = languageDataName;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, androidNameLanguageName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter call until executeBindings consumes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setLanguageData(BookTrainerDataClass.LanguageData languageData) {
        this.languageData = languageData;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHandler(BookTrainerLanguageAdapter.LanguageViewHolder handler) {
    }
}
