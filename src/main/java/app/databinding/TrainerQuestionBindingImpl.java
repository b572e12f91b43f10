/*
 * Shows a trainer query's question in a result label, with an edit text mapped by view id.
 * setTrainerQueryData stores the data in the base class field, sets dirty bit 0x2 and requests a
 * rebind. executeBindings() writes the question when bit 0x2 or the initial bit 0x4 is set. The
 * listener setter has no effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerQuestionBindingImpl extends AbstractTrainerQueryBinding  {
    public static final SparseIntArray sIdMap = new SparseIntArray();
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Finds the comments edit text by id and puts it in slot 2. Nothing in this class writes
        // to it.
        sIdMap.put(R.id.comments, 2);
    }

    public TrainerQuestionBindingImpl(DataBindingComponent component, View root) {
        // Three slots: 0 is the root layout, 1 the result label and 2 the edit text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sIdMap));
    }

    private TrainerQuestionBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (androidx.appcompat.widget.AppCompatEditText) objects[2],
                (com.google.android.material.textview.MaterialTextView) objects[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.resultLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x4 forces the first executeBindings() pass to bind every expression, even before any setter
            // has run.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setter racing with executeBindings() gets rebound
            // on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String queryDataQuestion = null;
        com.garnero.app.model.TrainerQueryData trainerQueryData = this.mTrainerQueryData;
        // 0x6 is 0x2 from setTrainerQueryData plus the initial 0x4. This class never sets bit 0x1.
        if ((dirtyFlags & 0x6L) != 0) {
            if (trainerQueryData != null) {
                queryDataQuestion = trainerQueryData.getQuestion();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null query data sets the label to null.
            TextViewBindingAdapter.setText(this.resultLabel, queryDataQuestion);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTrainerQueryData(com.garnero.app.model.TrainerQueryData TrainerQueryData) {
        // The value is stored before the bit is set, so the pass sees the new data.
        this.mTrainerQueryData = TrainerQueryData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setTrainerQueryListener(app.trainer.adapter.TrainerQueryAdapter.TrainerQueryViewHolder TrainerQueryListener) {

    }
}
