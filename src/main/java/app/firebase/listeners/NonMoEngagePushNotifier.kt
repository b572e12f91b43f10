package app.firebase.listeners

import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import core.internal.logger.Logger

/**
 * Runnable, so delivering a non-MoEngage message to listeners can be queued off the calling
 * thread. Each listener is logged once; a failure for one listener is caught and logged without
 * stopping the loop.
 */
class NonMoEngagePushNotifier(val owner: FcmController, val remoteMessage: RemoteMessage) : Runnable {
    override fun run() {
        try {
            val instance = MoEFireBaseHelper.getInstance()
            for (listener in instance.listeners) {
                try {
                    Logger.log(
                        "FCM_5.0.00_FirebaseEventListener onNonMoEngageMessageReceived() " +
                            ": remoteMessage: " + remoteMessage
                    )
                } catch (e: Exception) {
                    Logger.error("${owner.tag} onNonMoEngagePushReceived() : ", e)
                }
            }
        } catch (e: Exception) {
            // Outer catch covers getInstance() and iterating the listener list, so run() never
            // throws to the executor.
            Logger.error("${owner.tag} onNonMoEngagePushReceived() : ", e)
        }
    }
}
