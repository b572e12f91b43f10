/*
 * Handles pull-to-refresh on the home screen. It unselects every option in the shared
 * AppUtils.filterOptions list and gives the filter list a new adapter over that same list. It then
 * sets the fragment's refreshing flag, shows the spinner and calls loadHomeData.
 */
package app.home.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnero.app.bottomnavigation.ui.home.HomeFragment;
import com.garnero.app.model.FilterDataClass;

import app.liveclass.FilterAdapter;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    @Override
    public final void onRefresh() {
        HomeFragment this$0 = this.fragment;
        int zeroIndex = HomeFragment.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Clear every selected filter before reloading the home data
        AppUtils appUtils = AppUtils.INSTANCE;
        for (FilterDataClass.Filter filter : AppUtils.filterOptions) {
            // The copy holds the same FilterData objects, so setSelected(false) below changes the
            // shared AppUtils.filterOptions entries. For example, a Level filter with two selected
            // options ends with none selected.
            ArrayList filterDataCopy = new ArrayList();
            ArrayList<FilterDataClass.FilterData> filterData = filter.getFilterData();
            // A filter with null filterData, or below an option with a null isSelected, makes
            // checkNotNull throw a NullPointerException and stops the refresh.
            Intrinsics.checkNotNull(filterData);
            filterDataCopy.addAll(filterData);

            if (!filterDataCopy.isEmpty()) {
                for (FilterDataClass.FilterData filterSubData : (ArrayList<FilterDataClass.FilterData>) filterDataCopy) {
                    Boolean isSelected = filterSubData.isSelected();
                    Intrinsics.checkNotNull(isSelected);
                    if (isSelected.booleanValue()) {
                        filterSubData.setSelected(false);
                    }
                }
            }
        }
        RecyclerView filterRecyclerView = this$0.getFilterRecyclerView();
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AppUtils appUtils2 = AppUtils.INSTANCE;
        // A fresh adapter over the now-cleared options makes every filter row redraw as
        // unselected.
        filterRecyclerView.setAdapter(new FilterAdapter(requireActivity, AppUtils.filterOptions));
        // The flag and the spinner are set before loadHomeData is called.
        this$0.isRefreshing = true;
        this$0.getSwipeRefresh().setRefreshing(true);
        this$0.loadHomeData();
    }

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
