/*
 * Click handler for a view on the NoInternet screen. It closes the screen when a network is
 * available again and otherwise shows a toast asking the user to check the connection.
 */
package app.util;

import android.view.View;

import com.garnero.app.R;
import com.garnero.app.utility.NoInternet;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetClickListener implements View.OnClickListener {
    public final NoInternet noInternet;
    

    public NoInternetClickListener(NoInternet noInternet) {
        this.noInternet = noInternet;
    }

    @Override
    public final void onClick(View view) {
        NoInternet activity = this.noInternet;
        int defaultState = NoInternet.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtils appUtils = AppUtils.INSTANCE;
        // Connectivity is tested at click time, so every tap checks again.
        if (appUtils.isNetworkAvailable(activity)) {
            activity.finish();
        } else {
            // The message is read from string resources, so it follows the device locale.
            String message = activity.getResources().getString(R.string.Net_not_connected_check_your_internet);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.Net_not_connected_check_your_internet)");
            AppUtils.INSTANCE.showToast(activity, message);
        }


    }
}
