package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import app.trainer.adapter.BookTrainerExpertiseAdapter.ExpertiseViewHolder;

/**
 * Binds one expertise name into nameText; the handler is ignored.
 */
public class ExpertiseItemBinding2 extends ExpertiseBindingBase  {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // 0x2L: expertise, 0x4L: everything
    public long mDirtyFlags = -1L;

    public ExpertiseItemBinding2(g.k.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 2, null));
    }

    private ExpertiseItemBinding2(g.k.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 0x4 falls within the 0x6 mask, so the first pass binds the name, which
            // is null until an expertise is set.
            mDirtyFlags = 0x4L;
        }
        j();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpertise(com.garnero.app.model.BookTrainerDataClass.ExpertiseData Expertise) {
        this.expertise = Expertise;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        b(10);
        j();
    }

    @Override
    public void setHandler(ExpertiseViewHolder Handler) {
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expertiseName = null;
        com.garnero.app.model.BookTrainerDataClass.ExpertiseData expertise = this.expertise;

        // A null expertise writes null to nameText, which clears any name left from an earlier
        // bind.
        if ((dirtyFlags & 0x6L) != 0) {
            if (expertise != null) {
                expertiseName = expertise.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            g.h.a.H(this.nameText, expertiseName);
        }
    }
}
