/*
 * Fetches the notification groups for NotificationEnableActivity and stores them in the shared
 * AppUtils.notifications list. It then attaches a new NotificationTitleAdapter over that same
 * list. Both a reply and a failure hide the loader; a failure also opens the no-internet screen.
 */
package app.profile.update;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.NotifyDataClass;
import com.garnero.app.settings.NotificationEnableActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationListCallback implements Callback<ArrayList<NotifyDataClass>> {
    public final NotificationEnableActivity activity;

    public NotificationListCallback(NotificationEnableActivity notificationEnableActivity) {
        this.activity = notificationEnableActivity;
    }

    @Override
    public void onFailure(Call<ArrayList<NotifyDataClass>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils appUtils = AppUtils.INSTANCE;
        appUtils.showLoading(this.activity, false);
        appUtils.openNoInternet(this.activity);
    }

    @Override
    public void onResponse(Call<ArrayList<NotifyDataClass>> call, Response<ArrayList<NotifyDataClass>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppUtils.INSTANCE.showLoading(this.activity, false);
        // An unsuccessful HTTP reply hides the loader but leaves the list and the adapter
        // untouched.
        if (response.isSuccessful()) {
            // The list is cleared first, so a reload replaces the groups instead of appending
            // duplicates. The adapter then receives this shared list itself.
            AppUtils.notifications.clear();
            AppUtils.notifications.addAll(response.body());
            ((RecyclerView) this.activity.findViewById(R.id.notificationRecyclerView)).setAdapter(new NotificationTitleAdapter(this.activity, AppUtils.notifications));
        }
    }
}
