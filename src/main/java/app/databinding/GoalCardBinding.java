/*
 * Binds one resumed-goal item to a card layout and routes its clicks to a handler. The public
 * constructor maps the inflated view tree into an 8-slot array once. It passes the card, progress
 * bar and title views to the parent and keeps the others as fields. Each setter stores its value,
 * sets a dirty bit (1 = data, 2 = handler) and requests a rebind, and the constructor sets bit 4
 * for the first bind. executeBindings takes and clears the bits under a lock and updates only what
 * they select. Both the card click and the action-icon click end in onItemClick, which hands the
 * current data to the handler's play method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.binding.BindingAdapters;
import app.goals.adapter.ResumeAdapter;
import com.garnero.app.model.GoalsDataClass;
import app.ui.click.ItemClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalCardBinding extends GoalsCardBinding implements ItemClickListener.OnItemClickListener {

    /**
     * Puts the progress view's layout id at slot 7 of the bindings array, the slot the private
     * constructor casts to ProgressBar.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 7);
    }

    public final LinearLayoutCompat container;
    public final AppCompatImageView imageView;
    public final AppCompatImageView actionImageView;
    public final MaterialTextView nameView;
    public final MaterialTextView trainerNameView;
    public final View.OnClickListener firstCallback;
    public final View.OnClickListener secondCallback;
    /**
     * Starts with every bit set, but the constructor replaces it with 4 before the first rebind
     * can run.
     */
    public long dirtyFlags = -1;

    public GoalCardBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots are requested, indexes 0 to 7, matching the casts in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // The views are looked up once; some of them are needed by the parent constructor.
    private GoalCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCardView) bindings[1], (ProgressBar) bindings[7], (MaterialTextView) bindings[6]);
        mCard.setTag(null);
        container = (LinearLayoutCompat) bindings[0];
        container.setTag(null);
        imageView = (AppCompatImageView) bindings[2];
        imageView.setTag(null);
        actionImageView = (AppCompatImageView) bindings[3];
        actionImageView.setTag(null);
        nameView = (MaterialTextView) bindings[4];
        nameView.setTag(null);
        trainerNameView = (MaterialTextView) bindings[5];
        trainerNameView.setTag(null);
        mTitle.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets it be found again from
        // that view.
        view.setTag(R.id.dataBinding, (Object) this);
        // The ids 1 and 2 are what onItemClick receives to tell a card click from an action-icon
        // click.
        firstCallback = new ItemClickListener(this, 1);
        secondCallback = new ItemClickListener(this, 2);
        synchronized (this) {
            // Bit 4 means first bind; it makes executeBindings() attach the click listeners once.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        GoalsDataClass.ResumedData resumedData = mResumedData;
        String name = null;
        String image = null;
        String trainerName = null;
        String session = null;
        // Mask 5 is the data bit 1 plus the first-bind bit 4, so a handler change alone (flags 2,
        // 2 & 5 = 0) refreshes no text or image.
        long changed = flags & 5;
        // With no data set, the four strings stay null, so the views are cleared instead of
        // keeping earlier values.
        if (!(changed == 0 || resumedData == null)) {
            name = resumedData.getName();
            image = resumedData.getImage();
            trainerName = resumedData.getTrainer_name();
            session = resumedData.getSession();
        }
        // Listeners are attached only on the pass that carries bit 4, the first bind after
        // construction.
        if ((flags & 4) != 0) {
            mCard.setOnClickListener(this.firstCallback);
            actionImageView.setOnClickListener(this.secondCallback);
        }
        if (changed != 0) {
            BindingAdapters.loadImage(imageView, image);
            TextViewBindingAdapter.setText(nameView, name);
            TextViewBindingAdapter.setText(trainerNameView, trainerName);
            TextViewBindingAdapter.setText(mTitle, session);
        }
    }

    @Override
    public void setResumedData(GoalsDataClass.ResumedData resumedData) {
        mResumedData = resumedData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void setHandler(ResumeAdapter.ResumeViewHolder resumeViewHolder) {
        mHandler = resumeViewHolder;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    /**
     * Ids 1 and 2 both call play with the current data, which may be null. Any other id, or a null
     * handler, makes the click do nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {
        ResumeAdapter.ResumeViewHolder resumeViewHolder;
        GoalsDataClass.ResumedData resumedData;
        if (id != 1) {
            if (id == 2) {
                resumedData = mResumedData;
                resumeViewHolder = mHandler;
                if ((resumeViewHolder != null ? true : false) == true) {
                    resumeViewHolder.play(resumedData);
                    return;
                }
                return;
            }
            return;
        }
        resumedData = mResumedData;
        resumeViewHolder = mHandler;
        if ((resumeViewHolder != null ? true : false) == true) {
            resumeViewHolder.play(resumedData);
        }
    }
}
