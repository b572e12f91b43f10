/*
 * Bridges the swipe gesture to the live fragment and uses stored preferences to decide whether to
 * call loadLiveData.
 */
package app.live.adapter;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnero.app.bottomnavigation.ui.live.LiveFragment;

import app.util.SharedPrefUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler for the live screen. Data is reloaded only when the
 * stored corporate user is empty; otherwise the spinner is simply stopped.
 */
public final class LiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveFragment fragment;

    public LiveRefreshListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        LiveFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The value goes through String.valueOf, so a null corporate user becomes "null", which
        // has length 4 and counts as present.
        if (String.valueOf(SharedPrefUtils.loadSharedPrefData(context).getCorporateUser()).length() == 0) {
            // The flag is set and the spinner kept on before loadLiveData runs, so the fragment
            // sees the refresh as requested from its start.
            fragment.refreshRequested = true;
            fragment.getSwipeRefresh().setRefreshing(true);
            fragment.loadLiveData();
        } else {
            fragment.getSwipeRefresh().setRefreshing(false);
        }
    }
}
