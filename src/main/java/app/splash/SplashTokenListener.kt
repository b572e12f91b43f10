package app.splash

import android.util.Log
import app.util.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.moengage.firebase.MoEFireBaseHelper
import com.garnero.app.splashloginsignup.SplashScreen

/**
 * Handles a Firebase instance ID task; on success it stores the token in AppUtils and, when online
 * with an empty tokenUpdatedFlag, registers it for push and device info.
 */
class SplashTokenListener(private val splashScreen: SplashScreen) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (task.isSuccessful) {
            // The double-bang throws if a successful task carries a null result or token.
            Log.d("token_log", (task.result as InstanceIdResult?)?.token!!)
            AppUtils.fcmToken = (task.result as InstanceIdResult?)?.token.toString()
            if (AppUtils.isNetworkAvailable(splashScreen)) {
                // The double-bang throws if tokenUpdatedFlag is null, so it must be set before the
                // task completes.
                if (AppUtils.tokenUpdatedFlag!!.isEmpty()) {
                    val mPushHelper = MoEFireBaseHelper.getInstance()
                    mPushHelper.passPushToken(splashScreen.applicationContext, AppUtils.fcmToken)
                    splashScreen.sendDeviceInfo(splashScreen.userId, AppUtils.fcmToken, "android", AppUtils.deviceId)
                }
            }
        }
    }

}
