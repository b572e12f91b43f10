package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.ui.click.ItemClickListener;
import com.mobile.app.ui.adapter.goals.GoalAdapter;
import app.util.AppUtils;
import com.garnero.app.R;
import com.garnero.app.model.MyGarneroDataClass;

import java.util.Objects;

/**
 * Binds one goal title. Clicking an unselected goal saves its id, marks it selected and reports
 * it.
 */
public class GoalItemBindingImpl extends GoalBaseBinding implements ItemClickListener.OnItemClickListener {

    public final View.OnClickListener mCallback1;
    public long dirtyFlags = -1;

    public GoalItemBindingImpl(g.k.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 2, null));
    }

    private GoalItemBindingImpl(g.k.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView)bindings[1],
                (ConstraintLayout)bindings[0]);
        titleText.setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ItemClickListener(this, 1);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        j();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringGoalGoals = null;
        MyGarneroDataClass goalData = mGoal;

        // A new goal or the first pass refreshes the title. A null goal gives null text.
        javaLangStringGoalGoals = ((dirtyFlags & 0x5L) != 0 && (goalData) != (null)) ? goalData.getGoals() : null;

        if ((dirtyFlags & 0x5L) != 0) {

            g.h.a.H(this.titleText, javaLangStringGoalGoals);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, View view) {
        // Both values are read at click time. With no listener the click is ignored.
        MyGarneroDataClass goalData = mGoal;
        GoalAdapter.GoalViewHolder listener = mListener;

        if (listener != null) {
            // Only an unselected goal can be picked
            if (Objects.equals(goalData.isSelected(), Boolean.FALSE)) {
                // The id is saved and reported as the same string, so id 7 becomes "7" in both
                // places.
                AppUtils.INSTANCE.saveGoalId(String.valueOf(goalData.getId()));
                goalData.setSelected(Boolean.TRUE);
                listener.binding.container.setBackgroundResource(R.drawable.time_selected_bg);
                listener.this$0.callback.onSelected(String.valueOf(goalData.getId()));
            }
            // The list refreshes on every click that has a listener, even when the goal was
            // already selected and nothing changed.
            listener.this$0.notifyDataSetChanged();
        }
    }

    @Override
    public void setGoal(MyGarneroDataClass Goal) {
        this.mGoal = Goal;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        b(11);
        super.j();
    }

    @Override
    public void setListener(GoalAdapter.GoalViewHolder Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        b(53);
        super.j();
    }
}
