/*
 * Starts the three sign-in paths and handles what comes back. onActivityResult sends Google
 * accounts to sendSocialLogin and forwards every other result to the Facebook callback manager. A
 * Facebook login triggers a Graph me request whose reply goes to FacebookProfileCallback.
 * SocialLoginCallback stores the returned user in shared preferences, then opens either the
 * details form or the main screen and finishes this activity.
 */
package com.garnero.app.splashloginsignup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import app.analytics.AnalyticsService
import app.api.ApiClient
import app.splash.ContinueClickListener
import app.splash.FacebookLoginClickListener
import app.splash.FacebookProfileCallback
import app.splash.GoogleSignInClickListener
import app.splash.IpDetectCallback2
import app.splash.LoginActivityBase
import app.util.AppUtils
import app.util.SharedPrefUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.garnero.app.R
import com.garnero.app.bottomnavigation.BottomNavigationActivity
import com.garnero.app.model.UserDetailsData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sign-in screen: mobile number with country code, Google, or Facebook.
 */
class LoginActivity : LoginActivityBase() {

    /**
     * Gives Java callers the getter name getAnalyticsService instead of one derived from the
     * m-prefixed property name.
     */
    @get:JvmName("getAnalyticsService")
    lateinit var mAnalyticsService: AnalyticsService
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var callbackManager: CallbackManager

    /** The number typed in, then its country code, then the social account's email. */
    @JvmField var pendingName = ""
    @JvmField var pendingReferrer = ""
    @JvmField var pendingEmail = ""
    /**
     * Request code that onActivityResult treats as a Google sign-in result; results with any other
     * code go to the Facebook callback manager.
     */
    @JvmField val RC_SIGN_IN = 9001

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<View>(R.id.continue_btn).setOnClickListener(ContinueClickListener(this))

        // Requesting the email scope makes the signed-in account carry the email that
        // sendSocialLogin sends to the server.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        findViewById<View>(R.id.google_login).setOnClickListener(GoogleSignInClickListener(this))

        callbackManager = CallbackManager.Factory.create()
        val loginButton = findViewById<LoginButton>(R.id.login_button)
        // The email permission is needed for the Graph call below to return the email field it
        // asks for.
        loginButton.setPermissions("email")
        loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The me request uses the token just granted, and its reply, limited to the fields
                // set below, is handled by FacebookProfileCallback.
                val request = GraphRequest.newMeRequest(result.accessToken, FacebookProfileCallback(this@LoginActivity))
                val parameters = Bundle()
                parameters.putString("fields", "id, first_name, last_name, email")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                AppUtils.showToast(this@LoginActivity, "Facebook Login Cancelled")
            }

            override fun onError(error: FacebookException) {
                AppUtils.showToast(this@LoginActivity, "Facebook Login Error")
            }
        })
        findViewById<View>(R.id.facebook_login).setOnClickListener(FacebookLoginClickListener(this))

        // The IP lookup is sent each time the activity is created, and IpDetectCallback2 handles
        // its reply with this activity.
        ApiClient.createApi().getIpDetect().enqueue(IpDetectCallback2(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Google branch returns before the Facebook forwarding below, so the callback manager
        // never sees a Google result.
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which skips
                // both the loading indicator and the server call.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                AppUtils.showLoading(this, true)
                // The account fields are nullable and converted with toString, so a missing email,
                // name or id is sent as the text "null".
                sendSocialLogin(account.email.toString(), "GOOGLE", account.displayName.toString(), account.id.toString())
                // Signing out of the Google client once the request is built means the next Google
                // tap starts a new sign-in; the request already holds the account values.
                googleSignInClient.signOut()
            } catch (e: ApiException) {
                AppUtils.showToast(this, "Google Login Failed")
            }
            return
        }
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Signs in with a Google or Facebook account; the reply routes as a number login does.
     */
    fun sendSocialLogin(email: String, type: String, name: String, socialId: String?) {
        pendingEmail = email
        val request = JsonObject()
        request.addProperty("email", email)
        request.addProperty("login_type", type)
        request.addProperty("name", name)
        // socialId may be null, in which case Gson stores a JSON null for social_id.
        request.addProperty("social_id", socialId)
        ApiClient.createApi().socialLogin(request).enqueue(SocialLoginCallback(this, type))
    }

    private class SocialLoginCallback(val activity: LoginActivity, val type: String) : Callback<UserDetailsData> {
        override fun onResponse(call: Call<UserDetailsData>, response: Response<UserDetailsData>) {
            AppUtils.showLoading(activity, false)
            val body = response.body()
            // A failed HTTP status, an empty body or a status_code other than "200" all end here:
            // the server's message is shown as a toast and the user stays on this screen.
            if (!response.isSuccessful || body == null || body.status_code != "200") {
                AppUtils.showToast(activity, body?.message.toString())
                return
            }
            activity.mAnalyticsService.setUniqueId(body.user_id.toString())
            // A user counts as new when usertype is NewUser in any letter case, or when the
            // account has no mobile number. For example, usertype "existing" with an empty mobile
            // still goes to the details form, so the number is collected.
            val newUser = body.usertype.equals("NewUser", true) || body.mobile.isNullOrEmpty()
            AppUtils.currentUserId = body.user_id.toString()
            // The saved user type follows newUser rather than the server's usertype, so the stored
            // preference matches the screen opened next.
            SharedPrefUtils.saveSharedPrefData(
                activity, body.mobile, body.name, body.user_id, body.email, body.date_of_birth, body.gender,
                body.country, body.country_code, if (newUser) "NewUser" else "ExistingUser", type,
                body.corporateDetails, body.isFacebook, body.isGoogle
            )
            if (newUser) {
                // hide=mail makes UserDetailsActivity hide the email field and ask for the mobile
                // number instead, since the social account already supplied the email.
                activity.startActivity(
                    Intent(activity, UserDetailsActivity::class.java).putExtra("hide", "mail").putExtra("login_type", type)
                )
            } else {
                activity.startActivity(Intent(activity, BottomNavigationActivity::class.java))
            }
            activity.finish()
        }

        override fun onFailure(call: Call<UserDetailsData>, t: Throwable) {
            AppUtils.showLoading(activity, false)
            // A transport failure, with no response at all, clears the loading indicator and then
            // opens the no-internet screen.
            AppUtils.openNoInternet(activity)
        }
    }
}
