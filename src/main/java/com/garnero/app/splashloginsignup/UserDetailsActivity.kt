/*
 * Collects the missing profile fields and sends them down one of two paths, chosen by the hide
 * extra. With hide "number" the email field is shown and the details go straight to updateProfile,
 * whose DetailsSavedCallback stores the user and opens GoalsActivity. Otherwise the number field
 * is shown, a code is requested with resendOtp, and every answer is handed to
 * OtpNavigationCallback for the verification step. Gender lives in a holder shared by the
 * listeners.
 */
package com.garnero.app.splashloginsignup

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsService
import app.api.ApiClient
import app.splash.DobPickerOpenListener
import app.splash.FemaleGenderClickListener
import app.splash.MaleGenderClickListener
import app.splash.OtherGenderClickListener
import app.splash.OtpNavigationCallback
import app.splash.ResetLoadingFlagTask
import app.splash.UserDetailsActivityBase
import app.util.AppUtils
import app.util.DebouncedClickListener
import app.util.SharedPrefUtils
import com.garnero.app.R
import com.garnero.app.goals.GoalsActivity
import com.garnero.app.model.UserDetailsData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.hbb20.CountryCodePicker
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A new user's details: name, email or mobile number (the one sign-in didn't give, `hide` names
 * the one it did), date of birth and gender.
 */
class UserDetailsActivity : UserDetailsActivityBase() {

    lateinit var analyticsService: AnalyticsService
    /**
     * Set when a submit starts; while it is true, taps on continue are ignored.
     */
    @JvmField var loading = false
    @JvmField var loginType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_details)
        // Any hide value other than "number", including a missing one, hides the email field and
        // asks for the mobile number.
        val hide = intent.getStringExtra("hide").toString()
        loginType = intent.getStringExtra("login_type").toString()
        val user = SharedPrefUtils.loadSharedPrefData(this)
        if (hide == "number") {
            findViewById<View>(R.id.number_view).visibility = View.GONE
        } else {
            findViewById<View>(R.id.email_field).visibility = View.GONE
        }
        // The stored name can be the text "null", and that value is not copied into the field.
        user.userName?.let { if (it != "null") findViewById<AppCompatEditText>(R.id.name_field).setText(it) }

        findViewById<TextInputEditText>(R.id.dob_field).setOnClickListener(DobPickerOpenListener(this))
        // A mutable holder shared by the three gender listeners and the continue listener, so a
        // choice stored by one is read by the other. It starts empty, which fails validation until
        // a gender is stored.
        val userGender = Ref.ObjectRef<String>()
        userGender.element = ""
        findViewById<View>(R.id.gender_male_btn).setOnClickListener(MaleGenderClickListener(this, userGender))
        findViewById<View>(R.id.gender_female_btn).setOnClickListener(FemaleGenderClickListener(this, userGender))
        findViewById<View>(R.id.gender_other_btn).setOnClickListener(OtherGenderClickListener(this, userGender))

        findViewById<MaterialButton>(R.id.contiunee).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (loading) {
                    return
                }
                val name = findViewById<AppCompatEditText>(R.id.name_field).text.toString().trim()
                val email = findViewById<AppCompatEditText>(R.id.email_field).text.toString().trim()
                val number = findViewById<AppCompatEditText>(R.id.number).text.toString().trim()
                val dob = findViewById<TextInputEditText>(R.id.dob_field).text.toString()
                // Name, date of birth and gender are always required, plus the visible contact
                // field: the email when hide is "number", the number otherwise. For example, after
                // a Google sign-in with hide "mail", an empty number shows the fill-all-details
                // toast.
                if (name.isEmpty() || dob.isEmpty() || userGender.element.isNullOrEmpty() ||
                    (hide == "number" && email.isEmpty()) || (hide != "number" && number.isEmpty())
                ) {
                    AppUtils.showToast(this@UserDetailsActivity, getString(R.string.fill_all_details))
                    return
                }
                loading = true
                // ResetLoadingFlagTask is posted to the main looper to run 2000 ms after the flag
                // is set, whenever the reply arrives.
                Handler(Looper.getMainLooper()).postDelayed(ResetLoadingFlagTask(this@UserDetailsActivity), 2000)
                findViewById<ProgressBar>(R.id.progress_circular).visibility = View.VISIBLE
                findViewById<MaterialButton>(R.id.contiunee).isEnabled = false
                val ccp = findViewById<CountryCodePicker>(R.id.ccp)
                val request = JsonObject()
                request.addProperty("userid", user.userId)
                if (hide == "number") {
                    request.addProperty("name", name)
                    request.addProperty("email", email)
                    request.addProperty("dob", dob)
                    request.addProperty("gender", userGender.element)
                    ApiClient.createApi().updateProfile(request).enqueue(DetailsSavedCallback(this@UserDetailsActivity))
                } else {
                    // The picker's code has no plus sign, so one is added; a selected code of 91
                    // becomes "+91".
                    val countryCode = "+" + ccp.selectedCountryCode
                    request.addProperty("mobile", number)
                    request.addProperty("country_code", countryCode)
                    // Nothing is saved on this path yet; the answers travel with the number to the
                    // code-verification step through OtpNavigationCallback.
                    ApiClient.createApi().resendOtp(request).enqueue(
                        OtpNavigationCallback(
                            this@UserDetailsActivity, name, number, user.userId, countryCode,
                            ccp.selectedCountryName, dob, userGender.element, user.userEmail
                        )
                    )
                }
            }
        })
    }

    /**
     * Returns all three gender buttons to the grey, normal-weight look, so a selection can then be
     * marked on a single button.
     */
    fun resetGenderButtons() {
        for (id in intArrayOf(R.id.gender_male_btn, R.id.gender_female_btn, R.id.gender_other_btn)) {
            val button = findViewById<AppCompatTextView>(id)
            button.setBackgroundResource(R.drawable.grey_rect_background)
            button.setTypeface(null, Typeface.NORMAL)
        }
    }

    private class DetailsSavedCallback(val activity: UserDetailsActivity) : Callback<UserDetailsData> {
        override fun onResponse(call: Call<UserDetailsData>, response: Response<UserDetailsData>) {
            // The spinner and button are restored before the body is checked, so after a refused
            // save the user can submit again.
            activity.findViewById<ProgressBar>(R.id.progress_circular).visibility = View.INVISIBLE
            activity.findViewById<MaterialButton>(R.id.contiunee).isEnabled = true
            val body = response.body()
            if (body?.status_code == "200") {
                AppUtils.currentUserId = body.user_id.toString()
                // The login type is saved as "number" and the user type as ExistingUser once the
                // profile has been stored.
                SharedPrefUtils.saveSharedPrefData(
                    activity, body.mobile, body.name, body.user_id, body.email, body.date_of_birth, body.gender,
                    body.country, body.country_code, "ExistingUser", "number", body.corporateDetails,
                    body.isFacebook, body.isGoogle
                )
                activity.startActivity(Intent(activity, GoalsActivity::class.java))
                activity.finish()
            } else {
                AppUtils.showToast(activity, body?.message.toString())
            }
        }

        /**
         * A network failure also restores the button, then opens the no-internet screen.
         */
        override fun onFailure(call: Call<UserDetailsData>, t: Throwable) {
            activity.findViewById<ProgressBar>(R.id.progress_circular).visibility = View.INVISIBLE
            activity.findViewById<MaterialButton>(R.id.contiunee).isEnabled = true
            AppUtils.openNoInternet(activity)
        }
    }
}
