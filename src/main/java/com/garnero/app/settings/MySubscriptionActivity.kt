package com.garnero.app.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.garnero.app.R
import com.garnero.app.splashloginsignup.LoginActivity
import com.garnero.app.subscription.SubscriptionActivity

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonObject

import app.api.ApiClient
import app.profile.update.MySubscriptionCallback
import app.util.DebouncedClickListener
import app.util.SharedPrefUtils

import org.json.JSONException

/**
 * Activity for managing user's subscription status.
 * Displays different UI based on whether user is logged in or not,
 * and allows users to view or get a subscription.
 */
@Suppress("DEPRECATION")
class MySubscriptionActivity : AppCompatActivity() {

    var userId: String = ""

    /**
     * Runs on every return to the screen, so the subscription state is fetched again after the
     * user logs in or subscribes elsewhere.
     */
    override fun onStart() {
        super.onStart()
        userId = SharedPrefUtils.loadSharedPrefData(this).userId.toString()
        mySubscription()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_subscription)
        val setUserDetail = SharedPrefUtils.loadSharedPrefData(this)
        // Read here and again in onStart, so a login made later while this activity stays alive
        // is picked up.
        userId =  setUserDetail.userId.toString()
        val backButton: AppCompatImageButton = findViewById(R.id.back)

        backButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                onBackPressed()
            }
        })

        val continueButton: MaterialButton = findViewById(R.id.contiunee)
        continueButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                startActivity(Intent(this@MySubscriptionActivity, SubscriptionActivity::class.java))
            }
        })

        val loginButton: MaterialButton = findViewById(R.id.login)

        loginButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The button's current label decides where it leads, so whoever sets that label
                // also sets this branch.
                val tag = findViewById<MaterialButton>(R.id.login).text.toString()

                // Only an exact match with the "get subscription now" string opens the
                // subscription screen; any other label opens login.
                if (tag.trim().toString() == resources.getString(R.string.get_subscription_now)) {
                    startActivity(Intent(this@MySubscriptionActivity, SubscriptionActivity::class.java))
                } else {
                    startActivity(Intent(this@MySubscriptionActivity, LoginActivity::class.java))
                }
            }
        })

    }

    /**
     * Fetches user's subscription details from the server.
     * If user is not logged in, shows the not-logged-in view instead.
     */
    private fun mySubscription() {
        // An empty userId means not logged in, and no request is sent.
        if (userId.length > 0) {
            val jsonObject = JsonObject()
            try {
                // On a JSONException the request is still sent, without the user id.
                jsonObject.addProperty("userid", userId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val apiClient = ApiClient.createApi()
            apiClient.getMySubscription(jsonObject).enqueue(MySubscriptionCallback(this))
        } else {
            findViewById<ConstraintLayout>(R.id.NotLoggedIn).visibility = View.VISIBLE
        }
    }
}
