/*
 * Binds one overview section of a live-enroll screen: a title text view and a RecyclerView whose
 * adapter depends on the overview's type. setOverview stores the overview, sets dirty bit 2 and
 * requests a rebind, and the constructor sets bit 4 for the first bind. executeBindings takes and
 * clears the flags under a lock. When either bit is set, it builds an adapter for the "rightImage"
 * or "topImage" type and then sets the title. setHandler keeps nothing, so it has no effect on the
 * binding.
 */
package app.databinding;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.live.enroll.YogiTitleAdapter;
import app.live.enroll.YourYogiRightAdapter;
import app.live.enroll.YourYogiTopAdapter;
import com.garnero.app.model.LiveEnrollClassData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveEnrollClassBinding3 extends LiveEnrollClassBinding2 {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, but the constructor replaces it with 4 before the first rebind
     * can run.
     */
    public long dirtyFlags = -1L;

    public LiveEnrollClassBinding3(DataBindingComponent bindingComponent, View view) {
        // Three slots are mapped: root layout at 0, title at 1 and list at 2. No table of extra
        // view ids is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The views are looked up once; the title view is needed by the parent constructor.
    private LiveEnrollClassBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        mTitle.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Bit 4 marks the first binding; with the overview bit 2 it makes up mask 6, so the
            // first pass in executeBindings() runs the full bind.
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
        LiveEnrollClassData.Overview overview = mOverview;
        String title = null;
        long changed = 6 & flags;
        // The title stays null when no overview is set, which clears the title view.
        if (!(changed == 0 || overview == null)) {
            title = overview.getTitle();
        }
        if (changed != 0) {
            RecyclerView view = recyclerView;
            Intrinsics.checkNotNullParameter(view, "view");
            // The overview must already be set whenever this block runs, because this check throws
            // on null.
            Intrinsics.checkNotNullParameter(overview, "data");
            RecyclerView.Adapter adapter;
            // Type checks ignore case, so "RIGHTIMAGE" matches. rightImage data goes to
            // YourYogiTopAdapter and topImage data goes to YourYogiRightAdapter.
            if (StringsKt.equals(overview.getType(), "rightImage", true)) {
                ArrayList<LiveEnrollClassData.RightImageData> items = new ArrayList<>();
                ArrayList<LiveEnrollClassData.RightImageData> right_image_data = overview.getRight_image_data();
                // Throws if the overview has no rightImage list. The items are copied into a new
                // list before being handed to the adapter.
                Intrinsics.checkNotNull(right_image_data);
                items.addAll(right_image_data);
                // An empty list leaves the RecyclerView's current adapter in place.
                if (!items.isEmpty()) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    RecyclerView.Adapter yourYogiTopAdapter = new YourYogiTopAdapter(context, items);
                    adapter = yourYogiTopAdapter;
                    view.setAdapter(adapter);
                }
            } else if (StringsKt.equals(overview.getType(), "topImage", true)) {
                ArrayList<LiveEnrollClassData.TopImageData> items = new ArrayList<>();
                ArrayList<LiveEnrollClassData.TopImageData> top_image_data = overview.getTop_image_data();
                // Throws if the overview has no topImage list.
                Intrinsics.checkNotNull(top_image_data);
                items.addAll(top_image_data);
                if (!items.isEmpty()) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    String overviewTitle = overview.getTitle();
                    // The topImage adapter also needs the overview title, which must be non-null
                    // here.
                    Intrinsics.checkNotNull(overviewTitle);
                    RecyclerView.Adapter yourYogiRightAdapter = new YourYogiRightAdapter(context, items, overviewTitle);
                    adapter = yourYogiRightAdapter;
                    view.setAdapter(adapter);
                }
            }
            // Reached for every overview type, including unrecognised ones, so the title is always
            // refreshed.
            TextViewBindingAdapter.setText(mTitle, title);
        }
    }

    @Override
    public void setOverview(LiveEnrollClassData.Overview overview) {
        mOverview = overview;
        synchronized (this) {
            // Bit 2 marks the overview as changed; notifyPropertyChanged(22) notifies listeners of that property and
            // requestRebind() schedules the rebind.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Stores nothing and sets no dirty bit, so calling it never triggers a rebind.
     */
    @Override
    public void setHandler(YogiTitleAdapter.YogiTitleViewHolder yogiTitleViewHolder) {
    }
}
