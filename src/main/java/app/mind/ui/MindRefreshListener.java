package app.mind.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

// Pull-to-refresh listener of the mind screen
public final class MindRefreshListener implements SwipeRefreshLayout.h_2 {
    public final MindFragment fragment;

    public MindRefreshListener(MindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Sets the fragment's flag before fetching, so the spinner shown on the next line and the
        // pending fetch are tracked as one refresh.
        fragment.isRefreshing = true;
        fragment.getSwipeRefreshLayout().setRefreshing(true);
        fragment.fetchData();
    }
}
