/*
 * Advances the fragment's body view pager by one page on each run, so posting it repeatedly steps
 * a carousel forward.
 */
package app.body.adapter;

import com.garnero.app.bottomnavigation.ui.body.BodyFragment;

public final class CarouselAdvanceTask implements Runnable {
    public final BodyFragment fragment;

    public CarouselAdvanceTask(BodyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getBodyViewPager().setCurrentItem(fragment.getBodyViewPager().getCurrentItem() + 1);
    }
}
