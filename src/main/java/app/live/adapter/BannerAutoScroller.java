/*
 * A Runnable that moves the fragment's view pager one page forward each time it runs.
 */
package app.live.adapter;

import com.garnero.app.bottomnavigation.ui.live.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Advances the live fragment's view pager by one page.
 */
public final class BannerAutoScroller implements Runnable {
    public final LiveFragment fragment;

    public BannerAutoScroller(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LiveFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The current page is read when the Runnable runs, so each run advances from wherever the
        // pager is; page 3 becomes 4.
        fragment.getLiveViewPager().setCurrentItem(fragment.getLiveViewPager().getCurrentItem() + 1);
    }
}
