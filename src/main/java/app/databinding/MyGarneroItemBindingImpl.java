/*
 * Binds one goal row. The constructor and the two setters share the dirtyFlags bit mask, always
 * changed under synchronized(this): 0x1 marks a new goal, 0x2 a new listener and 0x4 the initial
 * bind. executeBindings takes and clears the mask, copies the goal text into titleText when 0x1 or
 * 0x4 is set, and attaches the click callback only for 0x4. Taps on the title land in onItemClick,
 * which works on the current goal and view holder.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.ui.click.ItemClickListener;
import app.goals.adapter.MyGarneroAdapter.MyGarneroViewHolder;
import app.util.AppUtils;
import com.garnero.app.R;
import com.garnero.app.model.MyGarneroDataClass;

import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one goal title. Clicking an unselected goal saves its id, marks it selected and reports
 * it.
 */
public class MyGarneroItemBindingImpl extends MyGarneroBaseBinding implements ItemClickListener.OnItemClickListener {

    public final View.OnClickListener mCallback1;
    public long dirtyFlags = -1;

    public MyGarneroItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 2 views under root into an array. Index 0 is the root
        // ConstraintLayout and index 1 is the title text, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MyGarneroItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView)bindings[1],
                (ConstraintLayout)bindings[0]);
        titleText.setTag(null);
        container.setTag(null);
        // The root is tagged with this binding under R.id.dataBinding so that the binding can be
        // found from its view later.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ItemClickListener(this, 1);
        synchronized(this) {
            // Only the initial bit is set, so the first bind both refreshes the title (0x4 falls
            // within 0x5) and attaches the click listener.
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
        // The flags are copied and zeroed under the lock. A setter that runs during this bind
        // therefore sets fresh bits that cause another pass, and no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringGoalGoals = null;
        MyGarneroDataClass goalData = myGarnero;

        // A new goal or the first pass refreshes the title. A null goal gives null text.
        javaLangStringGoalGoals = ((dirtyFlags & 0x5L) != 0 && (goalData) != (null)) ? goalData.getGoals() : null;

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, javaLangStringGoalGoals);
        }
        // Attached only on the initial pass. mCallback1 is final, so later passes don't need to
        // set it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        // Both values are read at click time. With no listener the click is ignored.
        MyGarneroDataClass goalData = myGarnero;
        // goalData must already be set: when a listener is present, isSelected is called on it
        // with no null check.
        MyGarneroViewHolder listener = this.listener;

        if (listener != null) {
            // Only an unselected goal can be picked
            if (Objects.equals(goalData.isSelected(), Boolean.FALSE)) {
                // The id is saved and reported as the same string, so id 7 becomes "7" in both
                // places.
                AppUtils.liveDate = String.valueOf(goalData.getId());
                // Reached only for an explicit FALSE. Objects.equals(null, FALSE) is false, so a
                // goal whose flag is null is never picked.
                goalData.setSelected(Boolean.TRUE);
                // The background changes on the holder's own container at once, ahead of the list
                // refresh below.
                listener.binding.container.setBackgroundResource(R.drawable.time_selected_bg);
                // The adapter's listener is a Kotlin function, invoked with the id as a string.
                listener.getAdapter().listener.invoke(String.valueOf(goalData.getId()));
            }
            // The list refreshes on every click that has a listener, even when the goal was
            // already selected and nothing changed.
            listener.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setMyGarnero(MyGarneroDataClass Goal) {
        this.myGarnero = Goal;
        synchronized(this) {
            // Bit 0x1 makes the next bind refresh the title from the new goal.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setListener(MyGarneroViewHolder Listener) {
        this.listener = Listener;
        synchronized(this) {
            // A new listener needs no view update, because executeBindings tests only 0x5 and 0x4
            // and the click reads the listener when the title is tapped.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
