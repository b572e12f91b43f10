package app.mind.ui;

import m.q.b.j_2;

/**
 * Posted to advance the banner pager of the fragment by one item.
 */
public final class NextBannerRunnable implements Runnable {
    public final MindFragment fragment;

    public NextBannerRunnable(MindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Moves the pager one page forward; nothing here wraps the index back to zero.
        j_2.e(fragment, "this$0");
        fragment.getViewPager().setCurrentItem(fragment.getViewPager().getCurrentItem() + 1);
    }
}
