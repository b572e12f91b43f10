package app.firebase.listeners

import fcm.push.FcmHelper
import com.moengage.core.Logger

/**
 * Runnable that hands the token to each registered listener and logs that a token is available.
 * The token is never written to the log.
 */
class TokenListenerNotifier(val token: String) : Runnable {

    override fun run() {
        try {
            val instance = FcmHelper.getInstance()
            // A failure for one listener is caught inside the loop, so the remaining listeners still
            // get the token.
            for (listener in instance.listeners) {
                try {
                    listener.onTokenAvailable(token)
                    Logger.v("FCM_5.0.00_FirebaseEventListener onTokenAvailable() : token available")
                } catch (e: Exception) {
                    Logger.e("FCM_5.0.00_TokenHandler notifyListeners() : ", e)
                }
            }
        } catch (e: Exception) {
            Logger.e("FCM_5.0.00_TokenHandler notifyListeners() : ", e)
        }
    }
}
