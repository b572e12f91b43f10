/*
 * Retrofit callback for the live-class list. On success it stops the refresh spinner and replaces
 * the shared AppUtils caches of live items and banners with the response; on failure it opens the
 * no-internet screen for the activity.
 */
package app.live.enroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnero.app.R;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.LiveDataClass;

import app.util.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveClassesCallback implements Callback<ArrayList<LiveDataClass>> {

    public final LiveClassEnrollActivity activity;

    public LiveClassesCallback(LiveClassEnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<LiveDataClass>> call, Response<ArrayList<LiveDataClass>> response) {
        // A non-2xx response does nothing, so the spinner keeps turning and both caches keep their
        // old contents.
        if (response.isSuccessful()) {
            ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).setRefreshing(false);

            // Marks the shared cache as filled from the live request.
            AppUtils.liveLoadedFlag = "live";
            ArrayList<LiveDataClass> liveItems = AppUtils.liveItems;
            // Both shared lists are cleared before refilling, so a refresh replaces their contents
            // instead of appending, and every reader of AppUtils sees the new data.
            liveItems.clear();
            ArrayList<LiveDataClass.BannerData> liveBanners = AppUtils.liveBanners;
            liveBanners.clear();
            // For example, a body of three items leaves liveItems with three entries and
            // liveBanners with only the first item's banners.
            liveItems.addAll(response.body());
            // Banners come only from the first item, so an empty body leaves them empty.
            if (!liveItems.isEmpty()) {
                liveBanners.addAll(liveItems.get(0).getBanner_data());
            }
        }
    }

    @Override
    public void onFailure(Call<ArrayList<LiveDataClass>> call, Throwable t) {
        AppUtils.INSTANCE.openNoInternet(activity);
    }
}
