/*
 * Shows one live class's details and lets the user enroll in it, join it or share it. onStart
 * clears detailsLoaded and reads the liveClassDetails getter. That getter posts the class id and
 * the stored user id, replaces the single entry in AppUtils.liveEnrollClasses with the response,
 * and fills the views. Until a response with status_code "200" arrives, the enroll, invite and
 * share handlers return at once. The enroll button picks its action from its own current text,
 * which the response handler sets from the enroll and startClass flags. onDestroy cancels the most
 * recent details request.
 */
package com.garnero.app.livemanagement

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.garnero.app.R
import com.garnero.app.model.LiveEnrollClassData
import com.garnero.app.model.MediaPlayerDataClass
import app.api.ApiClient
import app.analytics.AnalyticsService
import app.analytics.model.AnalyticsEvent
import app.live.enroll.EnrollRefreshListener
import app.live.enroll.EnrollTitleAdapter
import app.live.enroll.InjectableActivity
import app.live.enroll.LiveClassEnrollCallback
import app.live.enroll.LiveClassesCallback
import app.live.enroll.LoginDialogClickListener
import app.live.enroll.TopImageListener
import app.util.AppUtils
import app.util.DebouncedClickListener
import app.util.MediaPlayerLauncher
import app.util.SharedPrefUtils
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import javax.inject.Inject

/**
 * Implements TopImageListener so that overview image picks reach onTopImageSelected, which records
 * the picked block and tracks a click event.
 */
class LiveClassEnrollActivity : InjectableActivity(), TopImageListener {
    companion object {
        // Index of the loaded class in AppUtils.liveEnrollClasses
        const val default_position = 0
    }
    /**
     * Used only in trackEvent. An unset value there throws inside that method's try, so the catch
     * discards the event.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService
    /**
     * Taken from the "value" intent extra in onCreate and sent as "id" in each details request.
     */
    var classId: String? = ""
    /**
     * Holds only the latest details call, because each liveClassDetails read overwrites it.
     * onDestroy can therefore cancel only that call.
     */
    var apiCall: Call<LiveEnrollClassData>? = null
    /**
     * blockTitle, buttonTitle and buttonUrl are set only in onTopImageSelected. trackEvent reads
     * them only for "learn_more_click", which is fired right after they are assigned.
     */
    lateinit var blockTitle: String
    lateinit var buttonTitle: String
    lateinit var buttonUrl: String
    /**
     * Gates the enroll, invite and share handlers. It is true only between a "200" details
     * response and the next onStart.
     */
    private var detailsLoaded = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_class_enroll)
        // The intent must carry extras, or the !! throws. A missing "value" key leaves classId
        // null.
        classId = intent.extras!!.getString("value")
        val analyticsTracker = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
        // Resets the shared deep-link id and type each time this screen is created.
        AppUtils.deepLinkId = ""
        AppUtils.deepLinkType = ""
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The listener gets this activity. The spinner is turned off only when a successful,
        // uncancelled details response arrives.
        swipeRefresh.setOnRefreshListener(
            EnrollRefreshListener(this@LiveClassEnrollActivity)
        )

        findViewById<MaterialButton>(R.id.enroll).setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (!detailsLoaded) return
                // The button text decides the action. The branches match only if the enroll_now
                // and join_live_class strings read "Enroll Now" and "Join your Live Class",
                // ignoring case and surrounding spaces. Any other text does nothing.
                var action = findViewById<MaterialButton>(R.id.enroll).text.toString()
                action = action.trim()
                if (action.equals("Enroll Now", ignoreCase = true)) {
                    // A non-empty stored user id counts as logged in. Otherwise a bottom sheet
                    // offering login is shown instead of enrolling.
                    if (SharedPrefUtils.loadSharedPrefData(this@LiveClassEnrollActivity).userId.toString().isNotEmpty()) {
                        // Enrolls the loaded class, always with type "1".
                        enrollLiveClass(
                            AppUtils.liveEnrollClasses[default_position].id,"1"
                        )
                    } else {
                        val dialog = BottomSheetDialog(this@LiveClassEnrollActivity)
                        // Reuses the rating sheet layout. Its dismiss and store buttons are
                        // hidden, so only the login button and the need_to_purchase_this message
                        // show.
                        val sheetView = this@LiveClassEnrollActivity.layoutInflater.inflate(R.layout.rating_play_store_bottom_sheet, null)
                        dialog.setContentView(sheetView)
                        dialog.setCancelable(true)
                        val dismiss = dialog.findViewById<MaterialButton>(R.id.dismiss)!!
                        val login = dialog.findViewById<MaterialButton>(R.id.login)!!
                        val playStore = dialog.findViewById<MaterialButton>(R.id.playStore)!!
                        val rate = dialog.findViewById<MaterialTextView>(R.id.rate)!!
                        dismiss.visibility = View.GONE
                        playStore.visibility = View.GONE
                        login.visibility = View.VISIBLE
                        rate.text = this@LiveClassEnrollActivity.resources?.getString(R.string.need_to_purchase_this)
                        dialog.show()
                        // The login listener receives both the dialog and this activity.
                        login.setOnClickListener(LoginDialogClickListener(dialog,this@LiveClassEnrollActivity))
                    }



                } else if (action.equals("Join your Live Class", ignoreCase = true)) {
                    // Builds player input from the loaded class's video URL, id, share link and
                    // start time. Every other argument is fixed.
                    val mData = MediaPlayerDataClass(
                        AppUtils.liveEnrollClasses[default_position].videoUrl,
                        AppUtils.liveEnrollClasses[default_position].id,
                        "",
                        "hide",
                        "",
                        "",
                        "",
                        AppUtils.liveEnrollClasses[default_position].shareLink,
                        "",
                        "",
                        "",
                        "",
                        AppUtils.liveEnrollClasses[default_position].StartTime,
                        false,
                        null,
                        null
                    )
                    MediaPlayerLauncher.startMediaPlayer(this@LiveClassEnrollActivity, mData)
                }
            }
        })
        // Sends the class share link as plain text through a chooser. This throws if shareLink is
        // null.
        findViewById<MaterialButton>(R.id.invite).setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (!detailsLoaded) return
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    AppUtils.liveEnrollClasses[default_position].shareLink!!
                )
                sendIntent.type = "text/plain"
                val shareIntent = Intent.createChooser(sendIntent, null)
                this@LiveClassEnrollActivity.startActivity(shareIntent)
            }
        })

        // Does the same as the invite button: it shares the same link the same way.
        findViewById<AppCompatImageButton>(R.id.share).setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                if (!detailsLoaded) return
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    AppUtils.liveEnrollClasses[default_position].shareLink!!
                )
                sendIntent.type = "text/plain"
                val shareIntent = Intent.createChooser(sendIntent, null)
                this@LiveClassEnrollActivity.startActivity(shareIntent)
            }
        })
        findViewById<AppCompatImageButton>(R.id.back).setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                finish()
            }
        })
    }

    /**
     * Closes the screen directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes both callbacks skip their work, since each checks isCanceled. A
        // response that lands after destruction therefore touches no views.
        apiCall?.cancel()
    }

    public override fun onStart() {
        super.onStart()
        // Reset on every start, so the buttons stay inert until fresh details come back, even when
        // returning to a screen that was already loaded.
        detailsLoaded = false
        // Reading the property is what sends the request.
        liveClassDetails
    }

    /**
     * label and link must be non-null, or the !! throws before the event is tracked.
     */
    override fun onTopImageSelected(title: String, programOverviewData: LiveEnrollClassData.TopImageData) {
        blockTitle = title
        buttonTitle = programOverviewData.label!!
        buttonUrl = programOverviewData.link!!
        trackEvent("learn_more_click")
    }

    /**
     * Posts id, userid and type to enrollBooking. LiveClassEnrollCallback receives this activity
     * and the class id to handle the reply.
     */
    fun enrollLiveClass(programeId: String?, type: String) {
        val jsonBuilder = JsonObject()
        val id = programeId
        val user_id = SharedPrefUtils.loadSharedPrefData(this@LiveClassEnrollActivity).userId.toString()
        try {
            jsonBuilder.addProperty("id", id)
            jsonBuilder.addProperty("userid", user_id)
            jsonBuilder.addProperty("type", type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val call = ApiClient.createApi().enrollBooking(jsonBuilder)

        call.enqueue(LiveClassEnrollCallback(this@LiveClassEnrollActivity, id))
    }

    /** Reloads the live tab lists for this user after an enrolment (LiveClassesCallback). */
    fun fetchUserDetails(userId: String) {
        // Posts only the user id to getLiveClasses. The reply goes to LiveClassesCallback with
        // this activity.
        val jsonBuilder = JsonObject()
        jsonBuilder.addProperty("userid", userId)
        ApiClient.createApi().getLiveClasses(jsonBuilder)
            .enqueue(LiveClassesCallback(this@LiveClassEnrollActivity))
    }

    /** Reloads the class details (the liveClassDetails getter). */
    fun fetchClassDetails() {
        // Reading the getter starts a new details request.
        liveClassDetails
    }

    /**
     * A getter with a side effect: every read builds a body from classId and the stored user id,
     * then enqueues a new request. It returns Unit.
     */
    val liveClassDetails: Unit
        get() {
            val jsonBuilder = JsonObject()
            val user_id =
                SharedPrefUtils.loadSharedPrefData(this@LiveClassEnrollActivity).userId.toString()
            try {
                jsonBuilder.addProperty("id", classId)
                jsonBuilder.addProperty("userid", user_id)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val call = ApiClient.createApi().getLiveClassDetails(jsonBuilder)
            // Stored before enqueueing, so onDestroy can cancel it even while it is in flight.
            apiCall = call
            call?.enqueue(object : Callback<LiveEnrollClassData> {
                override fun onResponse(
                    call: Call<LiveEnrollClassData>,
                    response: Response<LiveEnrollClassData>,
                ) {
                    // Only successful, uncancelled responses are processed. Any other response
                    // leaves the screen and the spinner as they are.
                    if (response.isSuccessful && !call.isCanceled) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        // Clearing before adding keeps exactly one entry, so index
                        // default_position always holds the latest class. The body must be
                        // non-null, or the !! throws.
                        AppUtils.liveEnrollClasses.clear()
                        AppUtils.liveEnrollClasses.add(response.body()!!)
                        // status_code is compared as a string. Only "200" fills the screen; any
                        // other value closes it.
                        if (response.body()?.status_code == "200") {
                            detailsLoaded = true
                            Glide.with(this@LiveClassEnrollActivity)
                                .load(AppUtils.liveEnrollClasses[default_position].image!!)
                                .placeholder(R.drawable.artboard)
                                .into(
                                    findViewById<AppCompatImageView>(R.id.yogaImage)
                                )
                            // Publishes the loaded class id app-wide through AppUtils.programId.
                            AppUtils.programId = AppUtils.liveEnrollClasses[default_position].id!!
                            (findViewById<View>(R.id.live_title) as MaterialTextView).text =
                                AppUtils.liveEnrollClasses[default_position].classTitle!!
                            (findViewById<View>(R.id.time) as MaterialTextView).text =
                                AppUtils.liveEnrollClasses[default_position].date_time!!
                            (findViewById<View>(R.id.desc) as MaterialTextView).text =
                                AppUtils.liveEnrollClasses[default_position].description!!
                            (findViewById<View>(R.id.duration) as MaterialTextView).text =
                                AppUtils.liveEnrollClasses[default_position].pastHours!!
                            (findViewById<View>(R.id.level) as MaterialTextView).text =
                                AppUtils.liveEnrollClasses[default_position].level!!
                            // When enrolled, the enrolled marker shows and the enroll button
                            // hides. Otherwise the button shows with the enroll_now text.
                            if (AppUtils.liveEnrollClasses[default_position].enroll == true) {
                                findViewById<View>(R.id.enrolled).visibility = View.VISIBLE
                                findViewById<View>(R.id.enroll).visibility = View.GONE
                                (findViewById<View>(R.id.duration) as MaterialTextView).text =
                                    AppUtils.liveEnrollClasses[default_position].pastHours!!
                            } else {
                                findViewById<View>(R.id.enrolled).visibility = View.GONE
                                findViewById<View>(R.id.enroll).visibility = View.VISIBLE
                                (findViewById<View>(R.id.enroll) as MaterialButton).text =
                                    resources.getString(R.string.enroll_now)
                            }
                            // This runs after the enroll branch and overrides it. For example,
                            // with enroll=true and startClass=true, the marker is hidden, the
                            // button is shown again with join_live_class text, and the description
                            // is blanked.
                            if (AppUtils.liveEnrollClasses[default_position].startClass == true) {
                                findViewById<View>(R.id.enrolled).visibility = View.GONE
                                (findViewById<View>(R.id.enroll) as MaterialButton).text =
                                    resources.getString(R.string.join_live_class)
                                findViewById<View>(R.id.enroll).visibility = View.VISIBLE
                                (findViewById<View>(R.id.desc) as MaterialTextView).text = " "
                            }

                            (findViewById<View>(R.id.liveClassEnrollRecyclerView) as RecyclerView).adapter =
                                EnrollTitleAdapter(
                                    this@LiveClassEnrollActivity,AppUtils.liveEnrollClasses[default_position].overview!!)
                        } else {
                            // A successful HTTP reply whose status_code is not "200" shows a toast
                            // and closes the screen.
                            AppUtils.showToast(
                                this@LiveClassEnrollActivity, "Something went wrong")
                            finish()
                        }
                    }
                }

                override fun onFailure(call: Call<LiveEnrollClassData>, t: Throwable) {
                    // Cancelled calls, such as those stopped in onDestroy, fail without a toast.
                    if (!call.isCanceled) {
                        AppUtils.showToast(this@LiveClassEnrollActivity, "Failed")
                    }
                }
            })
        }

    /**
     * Builds event parameters from the loaded class. Any null field hit by !!, or an empty class
     * list, throws into the empty catch, so the event is dropped.
     */
    fun trackEvent(event : String) {
        try {
            val url = AppUtils.stripCloudfrontPrefix(AppUtils.liveEnrollClasses[default_position].videoUrl)
            // Gives the full weekday name of the current date, for example "Monday".
            val dateWeek = DateFormat.format("EEEE", Date())
            val map = mutableMapOf(
                "entry_point" to AppUtils.entryPoint,
                "class_id" to AppUtils.liveEnrollClasses[default_position].id!!,
                "class_name" to AppUtils.liveEnrollClasses[default_position].classTitle!!,
                "class_date" to AppUtils.liveEnrollClasses[default_position].date_time!!,
                "class_time" to AppUtils.liveEnrollClasses[default_position].StartTime!!,
                "class_level" to AppUtils.liveEnrollClasses[default_position].level!!,
                "class_trainer" to AppUtils.liveEnrollClasses[default_position].trainerName!!,
                "class_genre" to AppUtils.liveEnrollClasses[default_position].classGenre!!,
                "class_language" to AppUtils.liveEnrollClasses[default_position].language!!,
                "class_type" to "pre-recorded",
                "class_day" to dateWeek,
                "class_url" to url
            )
            // Only learn_more_click adds the block title, button title and button URL recorded by
            // onTopImageSelected.
            if (event == "learn_more_click") {
                map.putAll(
                    mapOf(
                        "block_title" to blockTitle,
                        "button_title" to buttonTitle,
                        "button_url" to buttonUrl
                    )
                )
            }
            analyticsService.trackEvent(
                AnalyticsEvent(event, "", parameters = map)
            )
        } catch (e: Exception) {}
    }
}
