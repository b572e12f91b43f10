/*
 * Hands push payloads to the MoEngage push pipeline and creates notification channels. Callers
 * reach one shared instance through getInstance. handlePushPayloadMap converts a map payload into
 * a Bundle and forwards it to handlePushPayload, which picks a path based on the current thread.
 * Both payload methods log their failures and never throw them to the caller.
 */
package app.push.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import app.push.MoEPushHelper
import com.moengage.pushbase.internal.ShowNotificationEvent
import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.Logger
import com.moengage.core.MoEUtils
import push.notification.PushNotificationUtils

class PushHelper {

    companion object {
        private var instance: PushHelper? = null

        @JvmStatic
        fun getInstance(): PushHelper {
            // Returns the stored instance without locking; otherwise it creates the instance under
            // the class lock, checking for null again first.
            return instance ?: synchronized(PushHelper::class.java) {
                val pushHelper = instance ?: PushHelper()
                instance = pushHelper
                pushHelper
            }
        }
    }

    fun handlePushPayload(context: Context, pushPayload: Bundle) {
        try {
            // On the main thread the payload is handed over to the background task queue.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                val requestEvent = ShowNotificationEvent(
                    context,
                    "SHOW_NOTIFICATION",
                    pushPayload
                )
                TaskHandler.getInstance().submit(requestEvent)
            } else {
                // Off the main thread, the push listener handles the payload directly on the
                // calling thread.
                MoEPushHelper.getInstance()
                    .pushMessageListener
                    .handlePushPayload(context, pushPayload)
            }
        } catch (e: Exception) {
            Logger.e("PushBase_5.0.00_PushHelper handlePushPayload() : ", e)
        }
    }

    fun createNotificationChannel(
        context: Context, channelId: String,
        channelName: String, shouldVibrate: Boolean, isSilent: Boolean
    ) {
        // Notification channels exist only from Android 8.0 (API 26), so earlier versions do
        // nothing here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // An existing channel with this id is left unchanged, so new name, vibration or sound
        // settings are not applied to it.
        if (PushNotificationUtils.isNotificationChannelCreated(context, channelId)) {
            return
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.enableVibration(shouldVibrate)
        if (isSilent)
            // A silent channel gets no sound: both the sound URI and the audio attributes are
            // null.
            notificationChannel.setSound(
                null, null
            )
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun handlePushPayloadMap(context: Context, pushPayload: Map<String, String>) {
        try {
            val pushPayloadBundle =
                MoEUtils.convertMapToBundle(pushPayload) ?: return
            handlePushPayload(context, pushPayloadBundle)
        } catch (e: Exception) {
            Logger.e("PushBase_5.0.00_PushHelper handlePushPayload() : ", e)
        }
    }
}
