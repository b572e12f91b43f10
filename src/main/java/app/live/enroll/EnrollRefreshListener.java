/*
 * Handles the pull-to-refresh gesture on the enroll screen by showing the swipeRefresh spinner and
 * then asking the activity to reload its class details.
 */
package app.live.enroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnero.app.R;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;

public final class EnrollRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LiveClassEnrollActivity activity;

    public EnrollRefreshListener(LiveClassEnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).setRefreshing(true);
        // Nothing here turns the spinner off again; in this code only LiveClassesCallback clears
        // it, and only after a successful response.
        activity.fetchClassDetails();
    }
}
