/*
 * Moves the fragment's view pager one page forward each time it runs, reading the current page at
 * run time, so page 2 becomes 3.
 */
package app.mind.ui;

import com.garnero.app.bottomnavigation.ui.mind.MindFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NextBannerRunnable implements Runnable {
    public final MindFragment fragment;

    public NextBannerRunnable(MindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getMindViewPager().setCurrentItem(fragment.getMindViewPager().getCurrentItem() + 1);
    }
}
