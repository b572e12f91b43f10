// Stand-in for the MoEngage Firebase add-on's com.moengage.firebase.MoEFireBaseMessagingService (the
// messaging service the add-on declares in the app's manifest). The MoEngage SDK is not served by
// Maven Central and can't run here. It hands MoEngage pushes and new tokens to the app's copies of
// the add-on (fcm.push.FcmHelper, app.firebase.listeners.FcmController) and other pushes to
// NonMoEngagePushNotifier.
package com.moengage.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.core.MoEUtils;

import app.firebase.listeners.FcmController;
import app.firebase.listeners.NonMoEngagePushNotifier;
import app.push.MoEPushHelper;
import fcm.push.FcmHelper;

public class MoEFireBaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(MoEUtils.convertMapToBundle(message.getData()))) {
            FcmHelper.getInstance().passPushPayload2(getApplicationContext(), message.getData());
        } else {
            new NonMoEngagePushNotifier(controller(), message).run();
        }
    }

    @Override
    public void onNewToken(String token) {
        controller().onNewToken2(getApplicationContext(), token);
    }

    private static synchronized FcmController controller() {
        if (FcmController.instance == null) FcmController.instance = new FcmController();
        return FcmController.instance;
    }
}
