package com.garnero.app.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.garnero.app.R
import com.garnero.app.splashloginsignup.SplashScreen

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.util.SharedPrefUtils

/**
 * Broadcast receiver for showing program reminder notifications.
 * Extracts program name and deeplink from the incoming intent and creates a notification
 * using the user's name from shared preferences.
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * The whole notification is skipped when the intent carries no "deeplink" extra; a missing
     * program name is not checked the same way.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        val articleUrl = intent.getStringExtra("deeplink")
        val programName = intent.getStringExtra("extra_program_name")

        articleUrl?.let {
            // Keep the part of the link before the first ": "
            val urlPosition = articleUrl.substringBefore(": ")
            // Throws if "extra_program_name" is absent while a deeplink is present, ending this
            // receive call.
            val smallText = context.getString(R.string.program_schedule_notification_string, programName!!)
            val setUserDetail = SharedPrefUtils.loadSharedPrefData(context)
            val llUserName = setUserDetail.userName.toString()
            val setTitle = context.getString(R.string.namaste_string)
            // A missing stored user name is shown as the text "null" after the greeting.
            val userName = setTitle + ", " + llUserName

            // Create intent to open the deeplink when notification is tapped
            val launchIntent = Intent(context, SplashScreen::class.java)
            launchIntent.data = Uri.parse(urlPosition)
            // Request code 0 and notification id 0 are shared by every reminder, so a new alarm
            // replaces the shown notification and FLAG_UPDATE_CURRENT overwrites the earlier link.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )

            // Use the schedule channel for program reminders
            val builder = NotificationCompat.Builder(context, "1001")
            builder.setSmallIcon(R.drawable.ic_garnero_icon_small_notification)
            builder.setContentTitle(userName)
            builder.setContentText(smallText)
            // Default priority
            builder.priority = 0
            // Auto cancel
            builder.setAutoCancel(true)
            // Default sound
            builder.setDefaults(1)
            builder.setContentIntent(pendingIntent)

            // Display the notification
            val notification = builder.build()
            notificationManager.notify(0, notification)
        }
    }
}
