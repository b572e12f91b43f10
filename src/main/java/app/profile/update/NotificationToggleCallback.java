/*
 * Handles the server reply to switching one notification setting, identified by notifyId. On a
 * "200" status it inverts isON for every entry with that id across all groups in
 * AppUtils.notifications, then has the type adapter rebind its rows. On any status the server's
 * message is toasted in the adapter's context. A network failure opens the no-internet screen.
 */
package app.profile.update;

import android.content.Context;

import com.garnero.app.model.NotifyDataClass;
import com.garnero.app.model.UserDetailsData;

import app.util.AppUtils;

import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationToggleCallback implements Callback<UserDetailsData> {
    public final NotificationTypeAdapter adapter;
    public final String notifyId;

    /**
     * notifyId is matched by Kotlin equality, so a null id matches only entries whose id is also
     * null.
     */
    public NotificationToggleCallback(String str, NotificationTypeAdapter notificationTypeAdapter) {
        this.notifyId = str;
        this.adapter = notificationTypeAdapter;
    }

    @Override
    public final void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.openNoInternet(this.adapter.context);
    }

    @Override
    public final void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        AppUtils appUtils;
        Context context;
        UserDetailsData userDetailsData;
        if (ResponseUtils.validate(call, "call", response, "response")) {
            UserDetailsData userDetailsData2 = response.body();
            String str = null;
            if (Intrinsics.areEqual(userDetailsData2 == null ? null : userDetailsData2.getStatus_code(), "200")) {
                appUtils = AppUtils.INSTANCE;
                // Flip the matching notification setting in every group
                for (NotifyDataClass notifyDataClass : AppUtils.notifications) {
                    // Each group's entries are copied into a new list before iterating. The copied
                    // elements are the same objects, so setON still changes the stored entries. A
                    // group whose notifyData is null makes checkNotNull throw, and the loop stops
                    // before the redraw.
                    ArrayList arrayList = new ArrayList();
                    ArrayList<NotifyDataClass.NotifyData> notifyData = notifyDataClass.getNotifyData();
                    Intrinsics.checkNotNull(notifyData);
                    arrayList.addAll(notifyData);
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            NotifyDataClass.NotifyData notifyData2 = (NotifyDataClass.NotifyData) it.next();
                            // If the id appears in two groups, both entries flip. With no match,
                            // nothing flips, but the redraw and the toast still happen.
                            if (Intrinsics.areEqual(notifyData2.getId(), this.notifyId)) {
                                Boolean isON = notifyData2.isON();
                                Intrinsics.checkNotNull(isON);
                                notifyData2.setON(!isON.booleanValue());
                            }
                        }
                    }
                }
                // Rebinds every row, so each toggle icon is drawn again from the current isON
                // values.
                this.adapter.notifyDataSetChanged();
                appUtils = AppUtils.INSTANCE;
                context = this.adapter.context;
                userDetailsData = response.body();
                if (userDetailsData != null) {
                    str = userDetailsData.getMessage();
                }
            } else {
                // On a status other than "200" nothing is flipped, and only the server's message
                // is shown.
                appUtils = AppUtils.INSTANCE;
                context = this.adapter.context;
                userDetailsData = response.body();
                if (userDetailsData != null) {
                    str = userDetailsData.getMessage();
                }
            }
            // String.valueOf turns a null body or message into the text "null", so a toast always
            // appears.
            AppUtils.INSTANCE.showToast(context, String.valueOf(str));
        }
    }
}
