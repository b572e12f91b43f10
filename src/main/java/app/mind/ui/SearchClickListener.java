/*
 * On a click, opens SearchActivity from the fragment's context, which requireContext throws for if
 * the fragment is detached. It sends a "screen" tag of "mind", the same tag MindAdapter sends.
 */
package app.mind.ui;

import android.content.Intent;
import android.view.View;

import com.garnero.app.search.SearchActivity;

import com.garnero.app.bottomnavigation.ui.mind.MindFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final MindFragment fragment;

    public SearchClickListener(MindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(new Intent(fragment.requireContext(), SearchActivity.class).putExtra("screen", "mind"));
    }
}
