/*
 * Click listener that makes the FilterActivity it holds react as if Back had been pressed.
 */
package app.filter;

import android.view.View;

import com.garnero.app.filter.FilterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonListener implements View.OnClickListener {

    public final FilterActivity activity;

    public BackButtonListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity filterActivity = this.activity;
        int defaultIndex = FilterActivity.defaultIndex;
        // Throws if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(filterActivity, "this$0");
        filterActivity.onBackPressed();
    }
}
