package app.filter;

import android.view.View;

import m.q.b.Intrinsics;

/**
 * Click handler that makes the filter screen's back button act like system back.
 */
public final class BackButtonListener implements View.OnClickListener {

    public final FilterActivity activity;

    public BackButtonListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity filterActivity = this.activity;
        // This value is read but not used.
        int defaultIndex = FilterActivity.defaultIndex;
        Intrinsics.e(filterActivity, "this$0");
        filterActivity.onBackPressed();
    }
}
