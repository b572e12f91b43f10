/*
 * Click handler on the home fragment that makes the homeSearch icon visible and hides the
 * searchView container.
 */
package app.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnero.app.bottomnavigation.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment this$0 = this.fragment;
        int zeroIndex = HomeFragment.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ImageView homeSearch = this$0.homeSearch;
        // Follows Kotlin's lateinit rule: an unset field throws
        // UninitializedPropertyAccessException naming it. The throwing call never returns, so the
        // following throw null is never reached.
        if (homeSearch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeSearch");
            throw null;
        }
        homeSearch.setVisibility(View.VISIBLE);
        ViewGroup searchView = this$0.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        searchView.setVisibility(View.GONE);
    }

    public HomeSearchClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
