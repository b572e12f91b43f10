/*
 * Tab listener that keeps the details screen's ViewPager in step with its TabLayout by moving the
 * pager to the index of the selected tab. Reselecting or leaving a tab does nothing.
 */
package app.loginredirect;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garnero.app.R;
import com.garnero.app.programsection.DetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DetailsActivity activity;

    public TabSelectedListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager is looked up on every selection, and a layout without the viewPager id throws
        // at the null check. For example, selecting tab index 2 shows pager page 2.
        ViewPager viewPager = (ViewPager) this.activity.findViewById(R.id.viewPager);
        Intrinsics.checkNotNull(viewPager);
        Intrinsics.checkNotNull(tab);
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
