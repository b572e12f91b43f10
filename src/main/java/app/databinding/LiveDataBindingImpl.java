/*
 * Binds a section object to a title text and to a RecyclerView whose adapter depends on the
 * section type. setLiveData stores the object, sets dirty bit 0x1 and requests a rebind, and the
 * constructor starts with bit 0x4 so the first pass runs. executeBindings() takes the bits under
 * the lock and sets the title. It then builds a LiveClassAdapter, EnrolledAdapter or PlanAdapter
 * from the data, or clears the adapter. The dirty flags are shared between the setters and the
 * binding pass, and they are read and written only inside synchronized blocks.
 */
package app.databinding;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;
import app.live.adapter.EnrolledAdapter;
import app.live.adapter.LiveClassAdapter;
import app.live.adapter.PlanAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveDataBindingImpl extends LiveDataBinding  {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit set of pending changes: 0x1 means new section data and 0x4 means the initial bind. The
     * constructor replaces the -1 start value with 0x4, and any nonzero value makes
     * hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    public LiveDataBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills a three-slot array from the root's views: slot 0 is the root layout, 1
        // the title and 2 the list.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private LiveDataBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (com.google.android.material.textview.MaterialTextView) objects[1],
                (androidx.recyclerview.widget.RecyclerView) objects[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);

        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings() pass, which runs with only bit 0x4 set.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String liveDataTitle = null;
        com.garnero.app.model.LiveDataClass liveData = this.mLiveData;
        // 0x5 covers a new setLiveData value (0x1) and the initial pass (0x4). With neither bit
        // set, the pass changes nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            if (liveData != null) {
                liveDataTitle = liveData.getTitle();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, liveDataTitle);

            // Pick the list adapter by the section type
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.Adapter adapter;
            // The comparisons ignore case, so "Button" and "BUTTON" both take this branch. The
            // button section wraps the section object itself as the single list item.
            if (StringsKt.equals(liveData.getType(), "button", true)) {
                ArrayList<LiveDataClass> list = new ArrayList<>();
                list.add(liveData);
                if (list.isEmpty()) {
                    return;
                }
                Context context = recyclerView.getContext();
                adapter = new LiveClassAdapter(context, list);
            } else if (StringsKt.equals(liveData.getType(), "enroll", true)) {
                ArrayList list = new ArrayList<>();
                ArrayList<LiveDataClass.EnrolledData> enrolledData = liveData.getEnrolled_data();
                // A null enrolled list throws in addAll. An empty one clears the adapter.
                list.addAll(enrolledData);
                if (list.isEmpty()) {
                    recyclerView.setAdapter(null);
                    return;
                }
                Context context = recyclerView.getContext();
                adapter = new EnrolledAdapter(context, list);
            } else {
                // Any type other than button, enroll or plans clears the existing adapter.
                if (!StringsKt.equals(liveData.getType(), "plans", true)) {
                    recyclerView.setAdapter(null);
                    return;
                }
                ArrayList list = new ArrayList<>();
                List<LiveDataClass.PlanData> planData = liveData.getPlan_data();
                // The plan list goes through the same rule as enroll: null throws, empty clears the
                // adapter.
                list.addAll(planData);
                if (list.isEmpty()) {
                    recyclerView.setAdapter(null);
                    return;
                }
                Context context = recyclerView.getContext();
                adapter = new PlanAdapter(context, list);
            }
            // Reached only when a branch has built a non-empty list. The new adapter replaces
            // whatever the list showed before.
            recyclerView.setAdapter(adapter);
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
    public void setLiveData(com.garnero.app.model.LiveDataClass LiveData) {
        // Stored before the dirty bit is set, so the pass requested below reads the new value.
        this.mLiveData = LiveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property, then schedules executeBindings(). Several setter
        // calls before the next frame share one pass.
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public void setViewModel(app.live.adapter.TitleAdapter.TitleViewHolder viewModel) {

    }
}
