/*
 * Handles pull-to-refresh on the body screen. It unselects every option in the shared AppUtils
 * filter list and rebuilds the filter list's adapter on that list. It then sets refreshPending
 * before calling fetchBodyData, so the flag is already true when the fetch starts.
 */
package app.body.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.liveclass.FilterAdapter;
import app.util.AppUtils;

import com.garnero.app.bottomnavigation.ui.body.BodyFragment;
import com.garnero.app.model.FilterDataClass;

import java.util.ArrayList;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BodyFragment fragment;

    public RefreshListener(BodyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Clear every selected filter option before reloading
        for (FilterDataClass.Filter filter : AppUtils.filterOptions) {
            // Only the list is copied; each FilterData is the same object, so setSelected changes
            // the shared options.
            ArrayList<FilterDataClass.FilterData> copy = new ArrayList<>();
            copy.addAll(filter.getFilterData());
            if (!copy.isEmpty()) {
                for (FilterDataClass.FilterData item : copy) {
                    if (item.isSelected()) {
                        item.setSelected(Boolean.FALSE);
                    }
                }
            }
        }
        fragment.getFilterRecyclerView().setAdapter(new FilterAdapter(fragment.requireActivity(), AppUtils.filterOptions));
        fragment.refreshPending = true;
        fragment.getSwipeRefresh().setRefreshing(true);
        fragment.fetchBodyData();
    }
}
