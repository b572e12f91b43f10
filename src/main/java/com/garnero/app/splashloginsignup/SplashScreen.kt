/*
 * Runs the launch screen. It sets up the program view model and analytics, logs install and open
 * events, and starts a Branch deep-link session. It then either sends a version check to the
 * server or, when the first network check fails, loads the stored user and schedules a redirect.
 * Branch results are written by one shared callback into AppUtils fields, and both onStart and
 * onNewIntent register that callback. Navigation is left to the version-check callback or to a
 * task posted two seconds later. On Android 8 and later a notification channel is also registered.
 */
package com.garnero.app.splashloginsignup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.garnero.app.R
import app.analytics.AnalyticsService
import app.analytics.base.LazyFactory
import com.garnero.app.analytics.base.odysseyDispatcher
import com.garnero.app.analytics.base.odysseyFirebaseAnalytics
import app.analytics.model.AnalyticsEvent
import app.api.ApiClient
import com.garnero.app.localstorage.LocalDatabase
import app.loginredirect.ProgramDetailViewModel
import app.loginredirect.ProgramViewModelFactory
import com.garnero.app.model.UserDetailsData
import app.repository.ProgramRepository
import app.splash.DeepLinkSuccessListener
import app.splash.HomeLaunchWithFlagRunnable
import app.splash.SplashRedirectTask
import app.splash.SplashScreenBase
import app.splash.SplashTokenListener
import app.splash.VersionCheckCallback
import app.util.AppUtils
import app.util.SharedPrefUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//<editor-fold desc="Splash Screen">
class SplashScreen : SplashScreenBase() {

    lateinit var viewModel: ProgramDetailViewModel // Declare the ViewModel
    /**
     * These are public Java fields (JvmField). They are filled from shared preferences only in
     * onStart's offline branch; otherwise they keep their empty defaults.
     */
    @JvmField var userId = ""
    @JvmField var userDob=""
    @JvmField var loginType=""
    @JvmField var userLoginTaken= ""
    @JvmField var userType = ""
    @JvmField var userName = ""
   lateinit var analyticsService: AnalyticsService




    companion object {
        // Default value constants
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)

        // The dispatcher is handed to LazyFactory, and the factory object itself is not kept.
        val dispatcher = odysseyDispatcher(firebaseAnalytics = odysseyFirebaseAnalytics())
        LazyFactory(dispatcher)



        // ViewModel setup
        val database = LocalDatabase.getAppDatabase(this)
        val repository = ProgramRepository(database)
        val viewModelFactory = ProgramViewModelFactory(repository)
        // ViewModelProvider ties the model to this activity, so after a rotation the same model is
        // returned and the factory is not called again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProgramDetailViewModel::class.java)

        // Initialize Mixpanel
        AppUtils.mixpanelApi = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
        // App version check logic
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val previousVersion = prefs.getString("APP_VERSION", null)

        if (previousVersion == null) {
             // Only a missing "APP_VERSION" preference counts as a first launch, so
             // "app_installed" is logged once per install, and only if something later writes that
             // key. analyticsService is lateinit; the app component sets it before onCreate.
             analyticsService.trackEvent(
                 AnalyticsEvent("app_installed", "")
             )
        }

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later reads of intent, such as the dynamic-link
        // lookup in onStart, see the new link rather than the one that first opened the screen.
        setIntent(intent)
        // if activity is in foreground (or in backstack but partially visible) launch the same
        // activity will skip onStart, handle this case with reInit() callback
        // The same shared callback instance is reused by onNewIntent and onStart, so both routes
        // write the same AppUtils fields. Only this path re-initialises the session, because
        // onStart does not run again for an activity that is already in the foreground.
        Branch.sessionBuilder(this).withCallback(DeepLinkCallback.instance).reInit()


    }
    // Simplified the deep link callback handling
    class DeepLinkCallback : Branch.BranchReferralInitListener {
        companion object {
            val instance: DeepLinkCallback = DeepLinkCallback()
        }

        /**
         * On error nothing is written, so earlier AppUtils values stay. On success referringParams
         * is assumed non-null, and the !! throws if it is null.
         */
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            if (error == null) {

                // screen_name is stored even when missing, so a link without it resets
                // branchScreenName to an empty string. The id and link below only overwrite their
                // fields when present.
                val screen_name = referringParams!!.optString("screen_name", "")
                AppUtils.branchScreenName = screen_name

                // "id" is stored as the next number, so an id of "3" stores "4". A value that is
                // not a whole number is ignored.
                val tabID = referringParams.optString("id", "")
                if(!tabID.isNullOrEmpty() && tabID.toIntOrNull() != null)
                    AppUtils.liveDate = (tabID.toInt()+1).toString() 


                val link = referringParams.optString("link", "")
                if(!link.isNullOrEmpty())
                    AppUtils.branchLink = link


            }
        }
    }


    override fun onStart() {
        super.onStart()

        // The downloads list is cleared on every start, including a return from another screen,
        // not only on first launch.
        AppUtils.userDownloads.clear()
        analyticsService.trackEvent(
            AnalyticsEvent("app_open", "")
        )

        // Passing the intent's data URI lets Branch read the link that opened the app. It is null
        // when the app was launched normally.
        val uri: Uri? = this.intent?.data
        Branch.sessionBuilder(this).withCallback(DeepLinkCallback.instance).withData(uri).init()
        // When the network is up, only the version check runs here. The stored user data, the
        // dynamic-link and token lookups and the delayed redirect are all in the other branch.
        if (AppUtils.isNetworkAvailable(this)) {
            var version = ""
            try {
                version = "2.1.11"
            } catch (e: PackageManager.NameNotFoundException) {

                e.printStackTrace()
            }

            val request = JsonObject()
            try {
                request.addProperty("version", version)
                request.addProperty("device", "android")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The request body is {"version": version, "device": "android"}. The callback receives
            // this activity and the same version string that was sent.
            ApiClient.createApi().checkVersion(request).enqueue(VersionCheckCallback(this, version))

        } else {
            // Each line reloads preferences through loadSharedPrefData. loginType and userType
            // both read userLogin_type, so they always hold the same value.
            userId = SharedPrefUtils.loadSharedPrefData(this).userId.toString()
            userDob = SharedPrefUtils.loadSharedPrefData(this).userDob.toString()
            AppUtils.fetchDeviceToken(userId)
            loginType=SharedPrefUtils.loadSharedPrefData(this).userLogin_type.toString()
            userType=SharedPrefUtils.loadSharedPrefData(this).userLogin_type.toString()
            userName=SharedPrefUtils.loadSharedPrefData(this).userName.toString()
            userLoginTaken=SharedPrefUtils.loadSharedPrefData(this).userLoginTaken.toString()
            AppUtils.deviceId=Settings.Secure.getString(this.contentResolver,
                Settings.Secure.ANDROID_ID)


            // Only a non-empty stored user id gets a Mixpanel profile. Its device property is
            // always the literal "Android".
            if (userId.isNotEmpty()) {
                analyticsService.setUniqueId(userId)
                AppUtils.mixpanelApi.people.set( "email",  SharedPrefUtils.loadSharedPrefData(this).userEmail.toString())
                AppUtils.mixpanelApi.people.set("phone", SharedPrefUtils.loadSharedPrefData(this).userNumber.toString())
                AppUtils.mixpanelApi.people.set("login_via", SharedPrefUtils.loadSharedPrefData(this).userLoginTaken.toString())
                AppUtils.mixpanelApi.people.set("name", SharedPrefUtils.loadSharedPrefData(this).userName.toString())
                AppUtils.mixpanelApi.people.set("device","Android")
                    }





            //check for internet
            if (AppUtils.isNetworkAvailable(this)) {

                // A user with no stored id is sent on as "0". The Mixpanel block above has already
                // skipped such a user.
                if(userId.isEmpty()){
                    userId="0"
                }

                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener(this, DeepLinkSuccessListener.instance)

                // The token lookup and the 2000 ms redirect run independently, so
                // SplashRedirectTask can run before SplashTokenListener is called.
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(SplashTokenListener(this))
                Handler(Looper.getMainLooper()).postDelayed(SplashRedirectTask(this), 2000)
            } else {
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        HomeLaunchWithFlagRunnable(this),
                        2000
                    )

            }
        }


        // Create channel to show notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.schedule_channel_name)
            val descriptionText = getString(R.string.schedule_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id is the fixed string "1001". Creating a channel whose id already
            // exists does not add a second one, so running this on every onStart leaves a single
            // channel.
            val channel = NotificationChannel("1001", name, importance)
            channel.description = descriptionText
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Builds {userid, token, device, device_id} and posts it. The result only affects
     * AppUtils.tokenUpdatedFlag, through TokenUpdateCallback.
     */
    fun sendDeviceInfo(userId: String, token: String, device: String, device_id: String) {
        val request = JsonObject()
        try {
            request.addProperty("userid", userId)
            request.addProperty("token", token)
            request.addProperty("device", device)
            request.addProperty("device_id", device_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient.createApi().updateDeviceToken(request).enqueue(TokenUpdateCallback())
    }


    /**
     * tokenUpdatedFlag is set only when the HTTP call succeeds and the body's status_code is
     * "200". A null body, any other code or a network failure leaves the flag unchanged.
     */
    private class TokenUpdateCallback : Callback<UserDetailsData>{
        override fun onResponse(call: Call<UserDetailsData>, response: Response<UserDetailsData>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.status_code == "200") {
                    AppUtils.tokenUpdatedFlag = "updateFirebaseToken"
                }
            }
        }

        override fun onFailure(call: Call<UserDetailsData>, t: Throwable) {
        }
    }
}
//</editor-fold>
