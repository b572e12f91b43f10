/*
 * Makes the Enter key on a view run the same action as tapping the activity's search button.
 */
package app.search.adapter;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.garnero.app.R;
import com.garnero.app.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEnterKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;


    public SearchEnterKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        SearchActivity activity = this.activity;
        int searchCode = SearchActivity.searchCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Releasing the enter key triggers the search button
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            ((AppCompatImageButton) activity.findViewById(R.id.search)).performClick();
            // Returning true consumes the key release, so the view does not also handle it.
            return true;
        }

        // Other keys, and the ACTION_DOWN half of Enter, return false so the view still handles
        // them normally; for example, typing "a" reaches the field as usual.
        return false;
    }
}
