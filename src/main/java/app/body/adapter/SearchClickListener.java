/*
 * Opens the search screen from the body fragment on click, passing a "screen" extra set to "body".
 */
package app.body.adapter;

import android.content.Intent;
import android.view.View;

import com.garnero.app.bottomnavigation.ui.body.BodyFragment;
import com.garnero.app.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final BodyFragment fragment;

    public SearchClickListener(BodyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), SearchActivity.class).putExtra("screen", "body"));
    }
}
