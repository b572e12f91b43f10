/*
 * Binds one home section row: it shows the section title, installs a list adapter chosen by the
 * section's type, and sends taps on the see-all label to the row handler. Each setter records
 * which variable changed as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views they cover. The handler
 * never feeds a view, so it is read only when a click arrives.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeAdapter;
import app.home.adapter.ResumeAdapter;
import app.home.adapter.LiveEnrollAdapter;
import app.home.adapter.ProgramAdapter;
import app.home.adapter.ProgressAdapter;
import app.home.adapter.ScheduleAdapter;
import app.home.adapter.SubscriptionAdapter;
import app.ui.click.ItemClickListener;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.HomeDataClass;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeItemBinding extends HomeBinding2 implements app.ui.click.ItemClickListener.OnItemClickListener {

    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 means the handler changed, 0x2 the home data changed, and 0x4 the first full pass.
     * The constructor overwrites this start value with 4 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public HomeItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects the layout's four tagged views into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from the parameter order: index 1 is the title, 3 the list and 2 the
        // see-all label; index 0 is the root layout.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1],
                (RecyclerView) bindings[3], (MaterialTextView) bindings[2]);

        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.mTitle.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSeeAll.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets code that holds only the
        // view look this binding up again.
        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback = new ItemClickListener(this, 1);
        // flag 4 requests the initial full binding
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Schedules the first executeBindings pass, which runs with flag 4 and so installs the
        // click listener.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits and requests another pass, so its change is not lost.
        synchronized( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String title  = null;
        com.garnero.app.model.HomeDataClass homeData = mHomeData;

        // Mask 0x6 covers new home data and the first pass. Example: setHomeData on a fresh row
        // leaves flags 6, so the title, adapter and listener are all set. A later setHomeData
        // alone leaves 2, which refreshes the title and adapter but skips the listener. setHandler
        // alone leaves 1 and changes no view.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (homeData != null) {
                title = homeData.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {

            TextViewBindingAdapter.setText(this.mTitle, title);
            // pick the list adapter that matches the section type
            RecyclerView recyclerView = this.mRecyclerView;
            RecyclerView.Adapter adapter;
            // Clearing first means a reused row whose new section has an empty list or an unknown
            // type shows nothing, not the previous section's items.
            recyclerView.setAdapter(null);
            // Type matching ignores case, for example "Schedule" picks the schedule adapter; an
            // unknown type leaves the list without an adapter.
            if (kotlin.text.StringsKt.equals(homeData.getType(), "schedule", true)) {
                ArrayList list = new ArrayList<>();
                // Each branch copies the type's items into a new ArrayList before handing them to
                // its adapter.
                list.addAll(homeData.getScheduled_data());
                // An empty list leaves the view without an adapter rather than installing
                // an empty one.
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new ScheduleAdapter(context, list);
                    recyclerView.setAdapter(adapter);
                }
            } else if (kotlin.text.StringsKt.equals(homeData.getType(), "resume", true)) {
                ArrayList list = new ArrayList<>();
                list.addAll(homeData.getResumed_data());
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new ResumeAdapter(context, list, true);
                    recyclerView.setAdapter(adapter);
                }
            } else if (kotlin.text.StringsKt.equals(homeData.getType(), "enroll", true)) {
                ArrayList list = new ArrayList<>();
                list.addAll(homeData.getEnrolled_data());
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new LiveEnrollAdapter(context, list);
                    recyclerView.setAdapter(adapter);
                }
            } else if (kotlin.text.StringsKt.equals(homeData.getType(), "program", true)) {
                ArrayList list = new ArrayList<>();
                list.addAll(homeData.getProgram_data());
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new ProgramAdapter(context, list, true);
                    recyclerView.setAdapter(adapter);
                }
            } else if (kotlin.text.StringsKt.equals(homeData.getType(), "progress", true)) {
                ArrayList list = new ArrayList<>();
                list.addAll(homeData.getProgress_data());
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new ProgressAdapter(context, list);
                    recyclerView.setAdapter(adapter);
                }
            } else if (kotlin.text.StringsKt.equals(homeData.getType(), "subscriptionButton", true)) {
                // This type has no item list of its own, so the section data itself becomes the
                // single item.
                ArrayList<HomeDataClass> list = new ArrayList<>();
                list.add(homeData);
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new SubscriptionAdapter(context, list);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
        // The listener needs attaching only once, so only the first pass (flag 4) sets it;
        // ItemClickListener was built with this binding as its listener.
        if ((dirtyFlags & 0x4L) != 0L) {

            this.mSeeAll.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(final int position, @Nullable final View view) {
        // Position and view are ignored. Handler and data are read when the tap happens, so the
        // latest setter values are used, and a missing handler makes the tap do nothing.
        app.home.adapter.HomeAdapter.HomeViewHolder handler = mHandler;
        com.garnero.app.model.HomeDataClass homeData = mHomeData;
        boolean handlerNotNull = false;

        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
            handler.openSeeAll(homeData);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            // Any set bit counts as pending, including the start flag 4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable HomeAdapter.HomeViewHolder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setHomeData(@Nullable HomeDataClass HomeData) {
        this.mHomeData = HomeData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
}
