/*
 * Binds one program overview block to a nested list whose adapter depends on the block's type.
 * setOverview stores the block, sets bit 2 and requests a rebind. When bit 2 or first-pass bit 4
 * is set, executeBindings picks an adapter from the type string. The views are mapped inside the
 * public constructor itself, and setPresenter is ignored.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.loginredirect.OverviewAdapter;
import app.loginredirect.OverviewAdapter2;
import app.loginredirect.OverviewAdapter3;
import com.garnero.app.model.ProgramDetailsDataClass;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class ProgramOverviewBinding2 extends ProgramOverviewBindingBase {

    public final NestedScrollView rootLayout;
    public long dirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public ProgramOverviewBinding2(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Two slots: slot 0 is the scroll root and slot 1 is the nested list.
        Object[] map = ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null);
        this.rootLayout =  (NestedScrollView) map[0];
        this.rootLayout.setTag(null);
        this.recyclerView =  (RecyclerView) map[1];
        this.recyclerView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is inside the mask of 6, so an overview must be set before this first pass
            // runs, or the data check throws.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProgramDetailsDataClass.Overview dataClass = overview;
        // Mask 6 keeps bits 2 and 4. For example, flags of 2 after setOverview alone give 2, so
        // the adapter is rebuilt.
        long name = flags & 6L;

        if ((name != 0L)) {
            final RecyclerView reference = this.recyclerView;
            Intrinsics.checkNotNullParameter(reference, "view");
            // A null overview throws here.
            Intrinsics.checkNotNullParameter(dataClass, "data");
            // Matching ignores case, so "Paragraph" and "paragraph" both choose OverviewAdapter2.
            boolean paragraph = kotlin.text.StringsKt.equals(dataClass.getType(), "paragraph", true);
            if (paragraph) {
                final ArrayList<ProgramDetailsDataClass.Overview> dataList = new ArrayList<>();
                dataList.add(dataClass);
                boolean emptyCheck = dataList.isEmpty();
                if (!emptyCheck) {
                    Context context = reference.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    // Each pass builds a new adapter over a one-item list holding this overview.
                    RecyclerView.Adapter adapter = new OverviewAdapter2(context, dataList);
                    reference.setAdapter(adapter);
                }
            } else {
                boolean rightImage = kotlin.text.StringsKt.equals(dataClass.getType(), "rightImage", true);
                boolean topImage = kotlin.text.StringsKt.equals(dataClass.getType(), "topImage", true);
                // rightImage and topImage both use OverviewAdapter3. Any other type, or a null
                // type, leaves whatever adapter the list already had.
                if (rightImage || topImage) {
                    final ArrayList<ProgramDetailsDataClass.Overview> dataList = new ArrayList<>();
                    dataList.add(dataClass);
                    boolean emptyCheck = dataList.isEmpty();
                    if (!emptyCheck) {
                        Context context = reference.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        RecyclerView.Adapter adapter = new OverviewAdapter3(context, dataList);
                        reference.setAdapter(adapter);
                    }
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setOverview(ProgramDetailsDataClass.Overview overview) {
        this.overview = overview;
        synchronized (this) {
            // Bit 2 marks the overview as changed, and requestRebind schedules the pass that reads
            // it.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPresenter(OverviewAdapter.OverviewViewHolder model) {
    }

}
