/*
 * Handles a Firebase instance ID task. When it succeeds, it logs the token and stores it in
 * AppUtils.fcmToken. If the network is available and AppUtils.tokenUpdatedFlag is empty, it also
 * hands the token to the Firebase push helper and sends device info through the SplashScreen. A
 * failed task is ignored.
 */
package app.splash

import android.util.Log
import app.util.AppUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.moengage.firebase.MoEFireBaseHelper
import com.garnero.app.splashloginsignup.SplashScreen

class SplashTokenRetryListener(private val splashScreen: SplashScreen) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (task.isSuccessful) {
            Log.d("token_log", (task.result as InstanceIdResult?)?.token!!)
            // The token is non-null by this point, since the double-bang in the log call throws
            // otherwise.
            AppUtils.fcmToken = (task.result as InstanceIdResult?)?.token.toString()
            if (AppUtils.isNetworkAvailable(splashScreen)) {
                // Push registration and device info are sent only while tokenUpdatedFlag is empty;
                // a null value throws.
                if (AppUtils.tokenUpdatedFlag!!.isEmpty()) {
                    val mPushHelper = MoEFireBaseHelper.getInstance()
                    mPushHelper.passPushToken(splashScreen.applicationContext, AppUtils.fcmToken)
                    // The device info call passes the splash screen's userId, the new token, the
                    // platform "android" and AppUtils.deviceId.
                    splashScreen.sendDeviceInfo(splashScreen.userId, AppUtils.fcmToken, "android", AppUtils.deviceId)
                }

            }
        }
    }

}
