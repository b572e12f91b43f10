/*
 * Collects a star rating and free-text comment for a program/yoga session or a live class, loads
 * any existing rating, and posts the new one to the API. onCreate copies intent extras into fields
 * and wires the star, rating-bar, comment and close views. The done button submits only once
 * rating is non-empty: it logs an analytics event chosen by ratingType, then enqueues the
 * submission with RatingSubmitCallback. onStart fetches existing rating details through
 * ratingCall, which onDestroy cancels. markRatedAndFinish flags the cached session or live class
 * as rated in AppUtils before finishing. showPlayStoreDialog offers a Play Store link, and its
 * dismiss button and its no-store fallback both end in markRatedAndFinish.
 */
package com.garnero.app.rating

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import app.analytics.AnalyticsService
import app.analytics.model.AnalyticsEvent
import app.api.ApiClient
import app.rating.CloseClickListener
import app.rating.CommentsTouchListener
import app.rating.HiltBaseActivity
import app.rating.Rating1ClickListener
import app.rating.Rating2ClickListener
import app.rating.Rating3ClickListener
import app.rating.Rating4ClickListener
import app.rating.Rating5ClickListener
import app.rating.RatingChangeListener
import app.rating.RatingDataCallback
import app.rating.RatingSubmitCallback
import app.util.AppUtils
import app.util.DebouncedClickListener
import app.util.SharedPrefUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.garnero.app.R
import com.garnero.app.model.ProgramDetailsDataClass
import com.garnero.app.model.RatingDataClass
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.gson.JsonObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import retrofit2.Call
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class RatingActivity : HiltBaseActivity() {
    /**
     * ratingType picks every branch below, compared case-insensitively: "programsession" and
     * "yogasession" use videoId as the id, "1-many" uses AppUtils.programId, and any other value
     * leaves the id empty.
     */
    var ratingType: String? = ""
    var videoId: String? = ""
    var entryPoint: String? = ""
    var premium: String? = ""
    @JvmField var starRating: Float = UNSET_VALUE.toFloat()
    /**
     * Empty means no star chosen yet, and the done button then shows a toast instead of
     * submitting.
     */
    var rating: String = ""
    var contentLength: String? = null
    var joinedPosition: String? = null
    var comment: String = ""
    lateinit var mixpanelAPI: MixpanelAPI
    @Inject
    lateinit var analyticsService: AnalyticsService
    /**
     * Only the rating-details fetch from onStart is kept here, so onDestroy can cancel it; the
     * submission call is not stored.
     */
    var ratingCall: Call<RatingDataClass>? = null
    lateinit var reviewManager: ReviewManager

    companion object {
        const val UNSET_VALUE = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
        // The !! throws if the activity is started without extras; a missing key makes getString
        // return null, so these fields can be null.
        val extras = intent.extras!!
        ratingType = extras.getString("ratingType")
        videoId = extras.getString("videoId")
        entryPoint = extras.getString("entryPoint")
        premium = extras.getString("premium")
        contentLength = extras.getString("content_length")
        joinedPosition = extras.getString("class_joined_position")
        // Play's own fake manager stands in where no Play Store can serve the review (Robolectric).
        val manager = if (Build.FINGERPRINT == "robolectric") FakeReviewManager(applicationContext ?: this)
            else ReviewManagerFactory.create(applicationContext ?: this)
        reviewManager = manager
        mixpanelAPI =
            MixpanelAPI.getInstance(this@RatingActivity, "YOUR_MIXPANEL_TOKEN")
        // finish() only asks for the activity to close, so the rest of onCreate still runs and
        // wires the views when the stored user id is empty.
        val userId: String =
            SharedPrefUtils.loadSharedPrefData(this@RatingActivity).userId.toString()
        if (userId.isEmpty()) {
            finish()
        }
        // Each of the five star images gets its own listener class, and every listener is given
        // this activity.
        findViewById<AppCompatImageView>(R.id.starSelected1).setOnClickListener(Rating1ClickListener(
            this@RatingActivity))
        findViewById<AppCompatImageView>(R.id.starSelected2).setOnClickListener(Rating2ClickListener(
            this@RatingActivity))
        findViewById<AppCompatImageView>(R.id.starSelected3).setOnClickListener(Rating3ClickListener(
            this@RatingActivity))
        findViewById<AppCompatImageView>(R.id.starSelected4).setOnClickListener(Rating4ClickListener(
            this@RatingActivity))
        findViewById<AppCompatImageView>(R.id.starSelected5).setOnClickListener(Rating5ClickListener(
            this@RatingActivity))
        findViewById<AppCompatRatingBar>(R.id.trainerRating).setOnRatingBarChangeListener(
            RatingChangeListener(
                this@RatingActivity
            )
        )
        // A single shared CommentsTouchListener instance handles touches on the comment box.
        findViewById<AppCompatEditText>(R.id.comments).setOnTouchListener(CommentsTouchListener.instance)
        findViewById<MaterialButton>(R.id.done).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                var id: String
                // The comment is read and trimmed at click time, so edits made up to the tap are
                // included.
                comment = findViewById<AppCompatEditText>(R.id.comments).text
                    .toString().trim()
                if (rating.isNotEmpty()) {

                    // The loading indicator is turned on here and is not turned off anywhere in
                    // this method.
                    AppUtils.showLoading(this@RatingActivity, true)

                    if (ratingType.equals("programsession",
                            ignoreCase = true
                        ) || ratingType.equals("yogasession", ignoreCase = true)
                    ) {
                        val contentRating = JSONObject()
                        contentRating.put("entry_point", entryPoint)
                        val name =
                            findViewById<MaterialTextView>(R.id.trainerName).text.toString()
                                .trim()
                        contentRating.put("content_name", name)
                        contentRating.put("content_id", videoId)
                        contentRating.put("premium_content", premium)
                        // Ratings from this screen always report offline_content as "FALSE".
                        contentRating.put("offline_content", "FALSE")
                        contentRating.put("content_feedback", comment)
                        contentRating.put("content_rating", rating)
                        // The content_rating event is sent only when tracking is not opted out.
                        if (!mixpanelAPI.hasOptedOutTracking()) mixpanelAPI.track(
                            "content_rating",
                            contentRating
                        )
                        // Throws if the videoId extra was missing.
                        id = videoId!!
                    } else if (ratingType.equals("1-many",
                            ignoreCase = true)
                    ) {
                        // Only the first enrolled live class is used. An empty list throws
                        // IndexOutOfBoundsException, and each !! below throws if that field is
                        // null.
                        val enrolledLiveSessionData = AppUtils.liveEnrollClasses
                        val classUrlWithoutCloudfront: String = AppUtils
                            .stripCloudfrontPrefix(enrolledLiveSessionData[0].videoUrl)
                        // "EEEE" gives the full weekday name in the device locale, for example
                        // "Monday".
                        val currentDay = DateFormat.format("EEEE", Date()) as String
                        val ratingEventProperties =
                            hashMapOf(
                                "entry_point" to entryPoint,
                                "class_id" to enrolledLiveSessionData[0].id!!,
                                "class_name" to enrolledLiveSessionData[0].classTitle!!,
                                "class_date" to enrolledLiveSessionData[0].date_time!!,
                                "class_time" to enrolledLiveSessionData[0].StartTime!!,
                                "class_level" to enrolledLiveSessionData[0].level!!,
                                "class_trainer" to enrolledLiveSessionData[0].trainerName!!,
                                "class_genre" to enrolledLiveSessionData[0].classGenre!!,
                                "class_language" to enrolledLiveSessionData[0].language!!,
                                "class_type" to "pre-recorded",
                                "class_day" to currentDay,
                                "class_url" to classUrlWithoutCloudfront,
                                "class_comment" to comment,
                                "class_rating" to rating,
                                "class_length" to contentLength,
                                "class_joined_position" to joinedPosition
                            )
                        // The event is named "class_feedback", has an empty second argument, and
                        // carries the property map built above.
                        val ratingError =
                            AnalyticsEvent(
                                "class_feedback",
                                "",
                                parameters = ratingEventProperties
                            )
                        analyticsService.trackEvent(ratingError)
                        // Throws if AppUtils.programId is null.
                        id = AppUtils.programId!!
                    } else {
                        // Any other ratingType still submits, but with an empty id and no
                        // analytics event.
                        id = ""
                    }
                    val sharePref =
                        SharedPrefUtils.loadSharedPrefData(this@RatingActivity)
                    // The user id is read again from shared preferences at click time rather than
                    // taken from onCreate.
                    val userId: String = sharePref.userId.toString()
                    // Request body for the rating submission
                    val ratingBody = JsonObject()
                    try {
                        ratingBody.addProperty("userid", userId)
                        ratingBody.addProperty("id", id)
                        ratingBody.addProperty("rating", rating)
                        ratingBody.addProperty("comment", comment)
                        ratingBody.addProperty("type", ratingType)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The call is asynchronous, and RatingSubmitCallback receives the activity and
                    // the rating string to act on the response.
                    ApiClient.createApi()
                        .updateTrainerRating(ratingBody)
                        .enqueue(RatingSubmitCallback(this@RatingActivity, rating))
                } else AppUtils.showToast(this@RatingActivity, "Update ratings")
            }
        })
        findViewById<ImageView>(R.id.iv_ratingActivity_close).setOnClickListener(
            CloseClickListener(
                this@RatingActivity
            )
        )
    }

    /**
     * onStart runs each time the activity becomes visible, so the details fetch repeats, and
     * ratingCall is overwritten with the newest call.
     */
    override fun onStart() {
        super.onStart()
        val jsonObject = JsonObject()
        val sharedPref =
            SharedPrefUtils.loadSharedPrefData(this@RatingActivity)
        var userId: String? = sharedPref.userId.toString()
        var id = ""
        // Falls back to AppUtils.deviceId when no user id is stored.
        if (userId!!.isEmpty()) {
            userId = AppUtils.deviceId
        }
        if (ratingType.equals("programsession",
                ignoreCase = true
            ) || ratingType.equals("yogasession", ignoreCase = true)
        ) {
            // Throws if the videoId extra was missing.
            id = videoId!!
        } else if (ratingType.equals("1-many",
                ignoreCase = true)
        ) {
            // Any ratingType other than the three handled here sends an empty id.
            id = AppUtils.programId!!
        }
        try {
            jsonObject.addProperty("id", id)
            jsonObject.addProperty("userid", userId)
            jsonObject.addProperty("type", ratingType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The response is handled by RatingDataCallback, which is given this activity.
        ratingCall = ApiClient.createApi().getRatingDetails(jsonObject)
        ratingCall?.enqueue(RatingDataCallback(this@RatingActivity))
    }

    /**
     * Updates the in-memory AppUtils caches so other screens that read them see the item as rated,
     * then closes the activity.
     */
    fun markRatedAndFinish() {
        if (ratingType.equals("programsession",
                ignoreCase = true
            ) || ratingType.equals("yogasession", ignoreCase = true)
        ) {
            val programDetails = AppUtils.programDetails
            if (programDetails.isNotEmpty()) {
                // Iterates over a copy but writes through sessionList by the same index, which
                // lines up because addAll keeps the order. For example, if videoId is "42" and
                // sessions[3].id is "42", then sessionList[3].isRated becomes true. Every session
                // with that id is flagged.
                val sessions = ArrayList<ProgramDetailsDataClass.Sessions>()
                val sessionList = programDetails[0].sessions!!
                sessions.addAll(sessionList)
                for (i in sessions.indices) {
                    if (sessions[i].id == videoId) {
                        sessionList[i].isRated = true
                    }
                }
            }
        } else if (ratingType.equals("1-many",
                ignoreCase = true)
        ) {
            val enrolledLiveClasses = AppUtils.liveEnrollClasses
            // Only the first enrolled class is flagged, and an empty list throws
            // IndexOutOfBoundsException.
            enrolledLiveClasses[0].isRated = true
        }
        finish()
    }

    fun showPlayStoreDialog() {
        val dialog = BottomSheetDialog(this@RatingActivity)
        dialog.setContentView(layoutInflater.inflate(R.layout.rating_play_store_bottom_sheet, null))
        // Because the sheet is not cancelable, back presses and outside taps do not close it; only
        // its buttons do.
        dialog.setCancelable(false)
        // Each !! throws if the inflated layout lacks that button id.
        val dismiss: MaterialButton = dialog.findViewById(R.id.dismiss)!!
        val playStore: MaterialButton = dialog.findViewById(R.id.playStore)!!
        val login: MaterialButton = dialog.findViewById(R.id.login)!!
        dismiss.visibility = View.VISIBLE
        playStore.visibility = View.VISIBLE
        // The login button in the shared layout is hidden for this prompt.
        login.visibility = View.GONE
        dialog.show()
        dismiss.setOnClickListener(DismissClickListener(dialog, this))
        playStore.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                val uri = "market://details?id=com.garnero.app"
                val myAppLinkToMarket =
                    Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                try {
                    startActivity(myAppLinkToMarket)
                    // On success only the dialog closes; the activity stays open and is not marked
                    // rated.
                    dialog.dismiss()
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showToast(this@RatingActivity,
                        getString(R.string.no_market_app))
                    markRatedAndFinish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the in-flight details fetch so RatingDataCallback does not act on a destroyed
        // activity.
        if (ratingCall != null) ratingCall!!.cancel()
    }
}
