/*
 * Handles the reply to the zoom schedule request sent by ScheduleAdapter.zoomJoin, using that
 * adapter only for its context. Each reply and each failure first hides the loading indicator
 * shown before the request. A successful HTTP reply replaces the contents of the shared
 * AppUtils.zoomMeetings with its body. A status code other than "200" then shows the body's
 * message as a toast. A failure opens the no-internet screen.
 */
package app.home.adapter;

import com.garnero.app.model.ZoomDataClass;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that stores the Zoom meeting response for the schedule adapter.
 */
public final class ZoomJoinCallback implements Callback<ZoomDataClass> {

    public final ScheduleAdapter adapter;

    public ZoomJoinCallback(ScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onResponse(Call<ZoomDataClass> call, Response<ZoomDataClass> response) {
        AppUtils instance = AppUtils.INSTANCE;
        instance.showLoading(adapter.context, false);
        if (response.isSuccessful()) {
            // Clearing before adding keeps this reply at index 0.
            AppUtils.zoomMeetings.clear();
            AppUtils.zoomMeetings.add(response.body());
            String statusCode = AppUtils.zoomMeetings.get(0).getStatusCode();
            // mask 4: the flag argument falls back to its default
            if (!java.util.Objects.equals(statusCode, "200"))
                AppUtils.INSTANCE.showToast(adapter.context, String.valueOf(AppUtils.zoomMeetings.get(0).getMessage()));
        }
    }

    @Override
    public void onFailure(Call<ZoomDataClass> call, Throwable t) {
        AppUtils instance = AppUtils.INSTANCE;
        instance.showLoading(adapter.context, false);
        instance.openNoInternet(adapter.context);
    }

}
