/*
 * Fragment that shows the overview list of the currently loaded program. It inflates its layout
 * and keeps the RecyclerView. When the shared AppUtils.programDetails holds at least one program,
 * it attaches an adapter built from that first program's overview entries.
 */
package app.loginredirect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OverviewFragment extends Fragment {

    public RecyclerView overviewRecycler;

    @Override
    public View onCreateView(
        @NotNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup,
        @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_overview, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.overview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.overview)");
        this.overviewRecycler = (RecyclerView) findViewById;
        final ArrayList<ProgramDetailsDataClass> arrayList = AppUtils.programDetails;
        // A null or empty shared list leaves the RecyclerView with no adapter, so the tab shows
        // nothing instead of failing.
        if (arrayList != null && !arrayList.isEmpty()) {
            RecyclerView recyclerView2 = this.overviewRecycler;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("overViewRecyclerView");
                throw null;
            }
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ArrayList<ProgramDetailsDataClass.Overview> overview = arrayList.get(0).getOverview();
            // Throws if the first program has no overview list. An empty list is allowed and
            // yields zero rows.
            Intrinsics.checkNotNull(overview);
            recyclerView2.setAdapter(new OverviewAdapter(requireContext, overview));
        }
        return inflate;
    }
}
