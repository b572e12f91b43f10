package app.firebase.listeners

import com.google.firebase.messaging.RemoteMessage
import fcm.push.FcmHelper
import com.moengage.core.Logger

/**
 * Runnable, so delivering a non-MoEngage message to listeners can be queued off the calling
 * thread. Each listener gets the message and is logged once; a failure for one listener is caught
 * and logged without stopping the loop.
 */
class NonMoEngagePushNotifier(val owner: FcmController, val remoteMessage: RemoteMessage) : Runnable {
    override fun run() {
        try {
            val instance = FcmHelper.getInstance()
            for (listener in instance.listeners) {
                try {
                    listener.onNonMoEngageMessageReceived(remoteMessage)
                    Logger.v(
                        "FCM_5.0.00_FirebaseEventListener onNonMoEngageMessageReceived() " +
                            ": remoteMessage: " + remoteMessage
                    )
                } catch (e: Exception) {
                    Logger.e("${owner.tag} onNonMoEngagePushReceived() : ", e)
                }
            }
        } catch (e: Exception) {
            // Outer catch covers getInstance() and iterating the listener list, so run() never
            // throws to the executor.
            Logger.e("${owner.tag} onNonMoEngagePushReceived() : ", e)
        }
    }
}
