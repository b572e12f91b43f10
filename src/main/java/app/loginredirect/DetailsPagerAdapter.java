/*
 * Supplies a fixed number of pages to a view pager: position 0 gets a new SessionsFragment and
 * every other position a new OverviewFragment, with the count set at construction or later through
 * the public field.
 */
package app.loginredirect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DetailsPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public DetailsPagerAdapter(@NotNull Context myContext, @NotNull FragmentManager fm, int pageCount) {
        // Only the page on screen is resumed; neighbouring pages are kept no further than started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(myContext, "myContext");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.pageCount = pageCount;
    }

    // Number of pages, as given to the constructor
    @Override
    public int getCount() {
        return this.pageCount;
    }

    // Pages in tab order (DetailsObserver adds "Sessions" then "Overview")
    @NotNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new SessionsFragment() : new OverviewFragment();
    }
}
