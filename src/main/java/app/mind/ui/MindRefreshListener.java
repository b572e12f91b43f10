/*
 * Runs on a pull-to-refresh gesture. It marks the fragment as refreshing and turns the swipe
 * spinner on, then calls loadMindData, so both are set before the reload starts.
 */
package app.mind.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnero.app.bottomnavigation.ui.mind.MindFragment;

import kotlin.jvm.internal.Intrinsics;

// Pull-to-refresh listener of the mind screen
public final class MindRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MindFragment fragment;

    public MindRefreshListener(MindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshing = true;
        fragment.getSwipeRefresh().setRefreshing(true);
        fragment.loadMindData();
    }
}
