// Stand-in for the MoEngage Firebase add-on's listener type (com.moengage.firebase.listener.FirebaseEventListener;
// named com.pushsdk.firebase.listener.FirebaseEventListener in the code). The MoEngage SDK is not served
// by Maven Central and can't run here. The app's notifiers hand each registered listener a new token
// and the pushes that are not MoEngage's.
package com.moengage.firebase.listener;

import com.google.firebase.messaging.RemoteMessage;

public interface FirebaseEventListener {
    void onTokenAvailable(String token);

    void onNonMoEngageMessageReceived(RemoteMessage remoteMessage);
}
