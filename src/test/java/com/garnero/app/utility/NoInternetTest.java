/*
 * Checks the no-connection screen's try-again button. With no active network, a tap leaves the
 * screen open and shows the not-connected toast. Once the original active network is put back, the
 * same tap finishes the activity.
 */
package com.garnero.app.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garnero.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {

    @Test
    public void tryAgainClosesTheScreenOnlyWhenOnline() {
        ActivityController<NoInternet> controller = Robolectric.buildActivity(NoInternet.class).setup();
        NoInternet activity = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The network reported by default is kept so it can be restored after going offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is the offline case the first tap sees.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.try_again).performClick();
        // The screen stays open while offline.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.Net_not_connected_check_your_internet), ShadowToast.getTextOfLatestToast());

        // Restores the original network for the second tap.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(R.id.try_again).performClick();
        assertTrue(activity.isFinishing());
    }
}
