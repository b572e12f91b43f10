/*
 * Sends the typed code to one of two endpoints, chosen by the userType extra. A "checkNum" start
 * calls verifyOtp and carries the user's details on to ExistingUserCallback; any other start logs
 * in through otpLogin and MobileLoginCallback. The SMS receiver is registered in onCreate and
 * removed in onDestroy. A consented message comes back through onActivityResult, which fills the
 * code field.
 */
package com.garnero.app.splashloginsignup

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsService
import app.api.ApiClient
import app.splash.ConsentIntentListener
import app.splash.ExistingUserCallback
import app.splash.MobileLoginCallback
import app.splash.NoOpFailureListener
import app.splash.NoOpSuccessListener
import app.splash.OtpActivityBase
import app.splash.OtpLoginCallback
import app.util.DebouncedClickListener
import com.garnero.app.R
import com.garnero.app.utility.SmsBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject

/**
 * Verifies the code sent to the user's number, for a sign-in or, with userType "checkNum", for
 * the number a social sign-in adds. The code can be read from the SMS with the user's consent.
 */
class OtpActivity : OtpActivityBase() {

    lateinit var mAnalyticsService: AnalyticsService
    @JvmField val smsRequestCode = 2
    @JvmField var loginType = ""

    private val smsReceiver = SmsBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        val extras = intent
        // A missing extra becomes the text "null", so userType, the number and the country code
        // are never null here.
        val userType = extras.getStringExtra("userType").toString()
        val userNum = extras.getStringExtra("userNum").toString()
        val countryCode = extras.getStringExtra("country_code").toString()
        loginType = extras.getStringExtra("login_type").toString()
        findViewById<AppCompatTextView>(R.id.otp_number).text = countryCode + " " + userNum

        findViewById<MaterialButton>(R.id.verify).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                val request = JsonObject()
                request.addProperty("mobile", userNum)
                request.addProperty("country_code", countryCode)
                request.addProperty("otp", findViewById<AppCompatEditText>(R.id.otp).text.toString().trim())
                findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
                // The spinner is shown and verify is disabled before the request is sent, so a
                // second tap can't send the code again while this request is pending.
                findViewById<MaterialButton>(R.id.verify).isEnabled = false
                if (userType == "checkNum") {
                    val userId = extras.getStringExtra("userId")
                    request.addProperty("userid", userId)
                    // The details form's answers are saved with the number they come with.
                    request.addProperty("name", extras.getStringExtra("userName"))
                    request.addProperty("dob", extras.getStringExtra("dob"))
                    request.addProperty("gender", extras.getStringExtra("gender"))
                    ApiClient.createApi().verifyOtp(request).enqueue(
                        ExistingUserCallback(
                            this@OtpActivity, userNum, extras.getStringExtra("userName"), userId,
                            extras.getStringExtra("userMail"), extras.getStringExtra("dob"), extras.getStringExtra("gender"),
                            extras.getStringExtra("country"), countryCode, loginType
                        )
                    )
                } else {
                    // Only the login path sends the country; the checkNum path sends the userid
                    // and profile fields instead.
                    request.addProperty("country", extras.getStringExtra("country"))
                    ApiClient.createApi().otpLogin(request).enqueue(MobileLoginCallback(this@OtpActivity, userNum))
                }
            }
        })
        findViewById<View>(R.id.resend).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                val request = JsonObject()
                request.addProperty("mobile", userNum)
                request.addProperty("country_code", countryCode)
                // Resend posts the same number and country code that verify uses, so the new code
                // goes to the number shown on screen.
                ApiClient.createApi().resendOtp(request).enqueue(OtpLoginCallback(this@OtpActivity))
            }
        })

        // The receiver is set up and registered before the consent request starts, so a message
        // that arrives right away is still caught.
        smsReceiver.listener = ConsentIntentListener(this)
        registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
        // A null sender number lets the consent request match a message from any sender.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
            .addOnSuccessListener(NoOpSuccessListener.INSTANCE)
            .addOnFailureListener(NoOpFailureListener.INSTANCE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful, consented result with data is read; a denied prompt leaves the field
        // for manual entry.
        if (requestCode == smsRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).toString()
            // The first run of four to six digits becomes the code. For "Code 48291, valid for 10
            // minutes" that is 48291, because 10 has only two digits. If no such run exists, the
            // field is left unchanged.
            Regex("\\d{4,6}").find(message)?.let { findViewById<AppCompatEditText>(R.id.otp).setText(it.value) }
        }
    }

    override fun onDestroy() {
        // This pairs with registerReceiver in onCreate; leaving the receiver registered would leak
        // it past this activity.
        unregisterReceiver(smsReceiver)
        super.onDestroy()
    }
}
