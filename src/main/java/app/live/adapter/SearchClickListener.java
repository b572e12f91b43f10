/*
 * Click handler that starts the search screen from the live fragment and tags the launch with its
 * source screen.
 */
package app.live.adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnero.app.bottomnavigation.ui.live.LiveFragment;
import com.garnero.app.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the search screen from the live fragment.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final LiveFragment fragment;

    public SearchClickListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws if the fragment is no longer attached. The "screen" extra is set
        // to "live" to identify the screen the search was launched from.
        fragment.startActivity(new Intent(fragment.requireContext(), SearchActivity.class).putExtra("screen", "live"));
    }
}
