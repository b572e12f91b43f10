/*
 * Handles the reply to a zoom meeting request for a class in RescheduleClassAdapter, whose context
 * it uses for the loading indicator, toasts and the no-internet screen. A successful HTTP reply
 * becomes the single entry of the shared AppUtils.zoomMeetings, the list ZoomJoinCallback also
 * fills, so the latest reply of either replaces the other. A status code other than "200" shows
 * the body's message. A failure hides loading and opens the no-internet screen.
 */
package app.home.adapter;

import com.garnero.app.model.ZoomDataClass;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that stores the Zoom meeting response for the reschedule class adapter.
 */
public final class ZoomStartCallback implements Callback<ZoomDataClass> {

    public final RescheduleClassAdapter adapter;

    public ZoomStartCallback(RescheduleClassAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<ZoomDataClass> call, Response<ZoomDataClass> response) {
        AppUtils instance = AppUtils.INSTANCE;
        instance.showLoading(adapter.context, false);
        // isSuccessful is false for HTTP codes outside 200–299, and such replies only hide the
        // loading indicator.
        if (response.isSuccessful()) {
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
