/*
 * Fills a live-enrollment list from one overview, choosing the adapter from the overview's type.
 * `setOverview` stores the overview and sets bit `0x1`. `executeBindings` runs on that bit or on
 * the first-bind bit `0x4`, and gives the recycler a new adapter over a one-item list.
 * `setPresenter` ignores its argument, so the overview is the only input.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.live.enroll.EnrollTitleAdapter;
import app.live.enroll.YogiTitleAdapter;
import app.live.enroll.LiveBenefitsAdapter;
import com.garnero.app.R;
import com.garnero.app.model.LiveEnrollClassData;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;

public class LiveEnrollListBinding extends LiveEnrollBinding {

    public final androidx.core.widget.NestedScrollView scrollView;
    public final RecyclerView recycler;

    public long mDirtyFlags = -1L;

    public LiveEnrollListBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are filled: the scroll view as root in slot 0 and the recycler in slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private LiveEnrollListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recycler.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // 0x4 requests the first full bind
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The overview is read after the flags are cleared, so a value set during this pass is
        // rebound on the next one.
        com.garnero.app.model.LiveEnrollClassData.Overview overview = this.mOverview;

        // Mask `0x5` combines the overview bit `0x1` and the first-bind bit `0x4`. After
        // construction, `0x4 & 0x5` is 4 and the block runs; after `setOverview`, `0x1 & 0x5` is 1
        // and it runs again.
        if ((dirtyFlags & 0x5L) != 0) {
            RecyclerView view = this.recycler;
            RecyclerView.Adapter<?> adapter;
            // The overview type picks the list adapter; other types leave the list as it is
            if ("paragraph".equalsIgnoreCase(overview.getType())) {
                ArrayList<LiveEnrollClassData.Overview> list = new ArrayList<>();
                list.add(overview);
                if (list.isEmpty()) {
                    return;
                }
                Context context = view.getContext();
                adapter = new LiveBenefitsAdapter(context, list);
            } else {
                // For example, a type of "video" returns here and the recycler keeps its previous
                // adapter.
                if (!"rightImage".equalsIgnoreCase(overview.getType()) && !"topImage".equalsIgnoreCase(overview.getType())) {
                    return;
                }
                ArrayList<LiveEnrollClassData.Overview> list = new ArrayList<>();
                list.add(overview);
                if (list.isEmpty()) {
                    return;
                }
                Context context = view.getContext();
                // "rightImage" and "topImage" share the same adapter, built from the single
                // overview.
                adapter = new YogiTitleAdapter(context, list);
            }
            // Each run replaces the adapter, so the list shows only the most recent overview.
            view.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setOverview(com.garnero.app.model.LiveEnrollClassData.Overview Overview) {
        this.mOverview = Overview;
        synchronized (this) {
            // Bit 0x1 marks the overview as changed; notifyPropertyChanged(24) notifies listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setPresenter(EnrollTitleAdapter.TitleViewHolder Presenter) {
    }
}
