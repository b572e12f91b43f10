/*
 * Sends analytics events and user profile fields to the MoEngage SDK through the AnalyticsService
 * interface. initialize must run first: it builds the SDK configuration with notification
 * settings, starts the SDK and stores the MoEHelper that every other method calls, so an earlier
 * call fails on the uninitialized lateinit field.
 */
package app.analytics.moengage

import android.app.Application
import android.content.Context
import android.util.Log
import app.analytics.AnalyticsService
import app.analytics.model.AnalyticsEvent
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.garnero.app.R
import com.garnero.app.model.UserDetailsData
import com.moengage.core.Logger
import com.moengage.core.MoEUtils
import com.moengage.core.Properties
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.UserGender
import java.util.Locale

class MoEngageAnalytics : AnalyticsService {
    lateinit var mMoEngageHelper: MoEHelper
    override fun initialize(context: Context) {
        val builder =
            MoEngage.Builder(context.applicationContext as Application, "YOUR_MOENGAGE_APP_ID")

        val config = NotificationConfig(
            2131231540,
            R.mipmap.ic_app_icon_round,
            R.color.dark_yellow,
            null,
            true,
            false,
            true
        )
        builder.setNotificationConfiguration(config)
        MoEngage.initialise(builder.build())

        mMoEngageHelper = (MoEHelper.getInstance(context))
    }

    /**
     * Maps the event to Properties, adding category, action and label first and then each extra
     * parameter, and tracks it under eventName; any exception is logged and the event is dropped.
     */
    override fun trackEvent(event: AnalyticsEvent) {
        try {
            val properties = Properties()
            properties.addAttribute("category", event.category)
            properties.addAttribute("action", event.action)
            properties.addAttribute("label", event.label)

            event.parameters?.let { params ->
                for ((key, value) in params) {
                    properties.addAttribute(key, value)
                }
            }
            mMoEngageHelper.trackEvent(event.eventName,properties)
        }
        catch (e:Exception){
            Log.e("MoEngageAnalyticsError",e.toString())
        }
    }

    override fun setUniqueId(userId: String) {
        // An empty id sets nothing and only logs a warning.
        if (!MoEUtils.isEmpty(userId)) {
            mMoEngageHelper.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", userId)
        }else {
            Logger.w("Core_MoEHelper setUniqueId() : Cannot set null unique id.")
        }
    }

    override fun logoutUser() {
        mMoEngageHelper.logoutUser()
    }
    /**
     * Each field is sent only when it is non-null and non-empty, so a missing field causes no SDK
     * call at all.
     */
    override fun setUserDetails(user: UserDetailsData) {

        if (!user.name.isNullOrEmpty())  mMoEngageHelper.setUserAttribute(
            "USER_ATTRIBUTE_USER_NAME",
            user.name
        )
        if (!user.email.isNullOrEmpty())
            mMoEngageHelper.setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", user.email)
        if (!user.mobile.isNullOrEmpty()) {
            // The mobile number goes through setNumber instead of a named attribute.
            mMoEngageHelper.setNumber(user.mobile)
        }

        if (!user.gender.isNullOrEmpty()) {
            // Case is ignored: "FEMALE" becomes FEMALE and is sent as its lowercased string form,
            // while any value other than male or female, such as "Unknown", becomes OTHER.
            val gender: UserGender =
                if (user.gender.equals("Male", ignoreCase = true)) UserGender.MALE else if (user.gender
                        .equals("Female", ignoreCase = true)
                ) UserGender.FEMALE else UserGender.OTHER
            mMoEngageHelper.setUserAttribute(
                "USER_ATTRIBUTE_USER_GENDER",
                gender.toString().lowercase(Locale.getDefault())
            )
        }
        // Country is stored under the attribute name location, and login type under login_via.
        if (!user.country.isNullOrEmpty())   mMoEngageHelper.setUserAttribute(
            "location",
            user.country
        )
        if (!user.login_type.isNullOrEmpty())   mMoEngageHelper.setUserAttribute(
            "login_via",
            user.login_type
        )
    }

}
