/*
 * Runnable that moves the home fragment's view pager from its current page to the next one.
 */
package app.home.adapter;

import com.garnero.app.bottomnavigation.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePageAdvancer implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        HomeFragment this$0 = this.fragment;
        int zeroIndex = HomeFragment.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getHomeViewPager().setCurrentItem(this$0.getHomeViewPager().getCurrentItem() + 1);
    }

    public HomePageAdvancer(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
