/*
 * Handles the enrollment API response for a live class. Status 200 refreshes user details, posts
 * an EventBus update, shows the enrolled views, resets AppUtils caches, schedules a daily reminder
 * and marks the class enrolled in the cached timings. Status 600 posts the update and reloads
 * class details, and any other status shows the server's result text.
 */
package app.live.enroll

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import app.live.enroll2.LiveClassEnrollUpdateEvent
import app.util.SharedPrefUtils
import app.util.AppUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.garnero.app.R
import com.garnero.app.livemanagement.LiveClassEnrollActivity
import com.garnero.app.model.LiveTimingDataClass
import com.garnero.app.model.UserDetailsData
import com.garnero.app.receiver.AlarmReceiver
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveClassEnrollCallback(private val activity: LiveClassEnrollActivity, private val eventId: String?) :
    Callback<UserDetailsData?> {
    override fun onResponse(call: Call<UserDetailsData?>, response: Response<UserDetailsData?>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A null body makes status_code null, and the nullable equals then returns false, so
            // the code falls through to the final else.
            if (body?.status_code.equals("200")) {
                activity.fetchUserDetails(
                    SharedPrefUtils.loadSharedPrefData(activity).userId.toString()
                )
                if (eventId != null) {
                    EventBus.getDefault().post(LiveClassEnrollUpdateEvent(eventId, true))
                }
                AppUtils.showToast(activity, body?.result.toString())
                activity.findViewById<MaterialTextView>(R.id.desc).text =
                    activity.resources.getString(R.string.spot_saved)
                activity.findViewById<MaterialTextView>(R.id.duration).text = body?.message!!
                activity.findViewById<RelativeLayout>(R.id.enrolled).visibility = View.VISIBLE
                activity.findViewById<MaterialButton>(R.id.enroll).visibility = View.GONE
                AppUtils.userImage = ""
                AppUtils.liveLoadedFlag = ""
                AppUtils.liveTimingsLoadedFlag = ""
                activity.trackEvent("class_enrolled")

                // Daily reminder five minutes before the class starts
                var reminderTime = 0L
                try {
                    // Parses classStartAt of the first cached enroll class; on a parse failure the
                    // exception is swallowed and reminderTime stays 0.
                    val sdf = SimpleDateFormat("y-MM-dd HH:mm:s")
                    val date: Date = sdf.parse(AppUtils.liveEnrollClasses[0].classStartAt)
                    // 300000 ms is five minutes, so a 10:00:00 start gives a 09:55:00 trigger.
                    reminderTime = date.time - 300000
                } catch (e: Exception) {
                }
                val intent = Intent(activity, AlarmReceiver::class.java)
                val liveEnrollClassData = AppUtils.liveEnrollClasses
                // The share link and title go to AlarmReceiver as extras, and both must be
                // non-null or !! throws.
                intent.putExtra("deeplink", liveEnrollClassData[0].shareLink!!)
                intent.putExtra("extra_program_name", liveEnrollClassData[0].classTitle!!)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each
                // enrollment replaces the earlier extras and alarm instead of adding another.
                val pendingIntent =
                    PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // RTC_WAKEUP uses wall-clock time and wakes the device, repeating every
                // INTERVAL_DAY; a start already past triggers at once.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, reminderTime, AlarmManager.INTERVAL_DAY, pendingIntent)

                // Mark the enrolled class in the enroll lists of the timings
                val timings = AppUtils.liveTimings
                if (!timings.isEmpty()) {
                    for (timing in timings) {
                        // The list copies only references, so setting isEnrolled changes the
                        // EnrollData objects held in AppUtils.liveTimings.
                        val list = ArrayList<LiveTimingDataClass.EnrollData>()
                        timing.enroll_data?.let { list.addAll(it) }
                        if (!list.isEmpty()) {
                            for (data in list) {
                                if (data.id == AppUtils.liveEnrollClasses[0].id!!) {
                                    data.isEnrolled = true
                                }
                            }
                        }
                    }
                }
            } else if (body?.status_code.equals("600")) {
                // This branch also posts the enrolled update, then reloads class details rather
                // than changing the views here.
                if (eventId != null) {
                    EventBus.getDefault().post(LiveClassEnrollUpdateEvent(eventId, true))
                }
                activity.fetchClassDetails()
            } else {
                // With a null body this shows the text "null".
                AppUtils.showToast(activity, body?.result.toString())
            }
        }
    }

    /**
     * Network or conversion failures show a fixed toast and leave the screen unchanged.
     */
    override fun onFailure(call: Call<UserDetailsData?>, t: Throwable) {
        AppUtils.showToast(activity, "Failed")
    }
}
