/*
 * Holds app-wide mutable state and small UI and network helpers in one Kotlin object that many
 * screens share. Screens write values such as the current user id, played session, duration and
 * type into its fields. postActivityLog later reads those same fields to build its request, and
 * clears sessionType on a "200" reply. showLoading keeps its dialog in a field, so a call with
 * true must come before the matching call with false. The toast, snackbar, dialog and bottom-sheet
 * helpers wrap Android and Material components, and the rest convert units, rewrite image URLs and
 * check connectivity.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.garnero.app.R
import com.garnero.app.model.BodyDataClass
import com.garnero.app.model.BookTrainerDataClass
import com.garnero.app.model.BookmarkDataClass
import com.garnero.app.model.ChooseTrainerDataClass
import com.garnero.app.model.FilterDataClass
import com.garnero.app.model.GoalsData
import com.garnero.app.model.GoalsDataClass
import com.garnero.app.model.GoalsSuggestionData
import com.garnero.app.model.HomeDataClass
import com.garnero.app.model.LiveDataClass
import com.garnero.app.model.LiveEnrollClassData
import com.garnero.app.model.LivePaymentComplete
import com.garnero.app.model.LiveRescheduleDataClass
import com.garnero.app.model.LiveRescheduleDate
import com.garnero.app.model.LiveTimingDataClass
import com.garnero.app.model.LogoutComments
import com.garnero.app.model.MindDataClass
import com.garnero.app.model.NotifyDataClass
import com.garnero.app.model.PaymentDataClass
import com.garnero.app.model.PlansDataClassNew
import com.garnero.app.model.ProgramDetailsDataClass
import com.garnero.app.model.RecommendationDataClass
import com.garnero.app.model.RescheduleTimeDataClass
import com.garnero.app.model.ScheduleDayData
import com.garnero.app.model.SearchDataClass
import com.garnero.app.model.SearchLiveData
import com.garnero.app.model.SearchMultipleClass
import com.garnero.app.model.SearchYogaData
import com.garnero.app.model.SelectTrainerTimingDataClass
import com.garnero.app.model.SubscriptionDataClass
import com.garnero.app.model.TrainerDetailsDataClass
import com.garnero.app.model.TrainerPlanDataClass
import com.garnero.app.model.TrainerQueryData
import com.garnero.app.model.UpgradeSubscriptionData
import com.garnero.app.model.UserDetailsData
import com.garnero.app.model.UserDownloads
import com.garnero.app.model.VersionCheckData
import com.garnero.app.model.ZoomDataClass
import com.garnero.app.settings.WebViewActivity
import com.garnero.app.utility.NoInternet
import com.wang.avi.AVLoadingIndicatorView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import app.api.ApiClient
import java.util.Objects
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Because this is an object, each field is one value for the whole process. Values persist across
 * screens until something overwrites them, and they are lost when the process ends.
 */
object AppUtils {
    /**
     * These six properties are lateinit, so reading any of them before it is first assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadState: String
    lateinit var deepLinkProgramId: String
    lateinit var deepLinkProgramType: String
    lateinit var loadingDialog: Dialog
    lateinit var loadingIndicator: AVLoadingIndicatorView
    lateinit var mixpanelApi: MixpanelAPI
    /**
     * This stays null until some caller sets it, so readers must handle null.
     */
    var shareUri: Uri? = null

    /**
     * JvmOverloads gives Java callers a two-argument overload in which isLong is false, which
     * means a short toast.
     */
    @JvmOverloads
    fun showToast(context: Context, message: String, isLong: Boolean = false) {
        Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * JvmOverloads gives Java callers a two-argument overload that opens the URL inside the app.
     */
    @JvmOverloads
    fun openUrl(context: Context, url: String, openInApp: Boolean = true) {
        if (openInApp) {
            // The URL is passed to WebViewActivity under the extra key "link".
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("link", url))
        } else {
            // An ACTION_VIEW intent hands the URL to whichever app handles it. If no app does,
            // startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

    /**
     * Each true call builds a new Dialog and stores it in loadingDialog, replacing any earlier
     * reference. A false call dismisses only the dialog stored at that moment. Calling with false
     * before any true call throws, because loadingDialog is lateinit.
     */
    fun showLoading(context: Context, show: Boolean) {
        if (show) {
            loadingDialog = Dialog(context)
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // requireNonNull throws NullPointerException if the dialog has no window. The
            // transparent background leaves only the layout's own content visible.
            Objects.requireNonNull<Window>(loadingDialog.window).setBackgroundDrawableResource(android.R.color.transparent)
            loadingDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // The loading layout needs a view with id avi of type AVLoadingIndicatorView, or the
            // assignment on the next line fails.
            loadingDialog.setContentView(R.layout.loading)
            loadingIndicator = loadingDialog.findViewById(R.id.avi)
            loadingIndicator.smoothToShow()
            loadingDialog.show()
            // The dialog is not cancelable, so the back button and outside taps do not close it.
            // Only showLoading(context, false) does.
            loadingDialog.setCancelable(false)
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * JvmField exposes these flags to Java as plain fields, with no getters or setters around
     * them.
     */
    @JvmField var selectedGoalCount = 0
    @JvmField var isLoggedIn = false

    /**
     * The request is built from currentUserId, playedSessionId, duration and sessionType as they
     * stand at call time, so callers must set these fields first. The call is enqueued and returns
     * at once, and the reply arrives later through the callback.
     */
    fun postActivityLog() {
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty("userid", currentUserId)
            jsonObject.addProperty("id", playedSessionId)
            jsonObject.addProperty("duration", duration)
            jsonObject.addProperty("type", sessionType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient.createApi().logActivity(jsonObject).enqueue(object : Callback<UserDetailsData> {
            override fun onResponse(call: Call<UserDetailsData>, response: Response<UserDetailsData>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // Only a successful HTTP reply whose body has status_code "200" clears
                    // sessionType. Any other reply, or a null body, leaves it unchanged, so the
                    // next call sends the same type again.
                    if (data?.status_code == "200") {
                        sessionType = ""
                    }
                }
            }

            override fun onFailure(call: Call<UserDetailsData>, t: Throwable) {
            }
        })
    }

    /**
     * currentDownload is null whenever no download is set.
     */
    @JvmField var currentDownload: UserDownloads? = null
    @JvmField var downloadsEditMode = false
    @JvmField var selectedTab = 0
    /**
     * Lists declared with val keep one instance for the life of the process, so screens clear and
     * refill them in place. Lists declared with var, like this one, can also be replaced by a new
     * list.
     */
    @JvmField var goals: MutableList<GoalsData.Goal> = ArrayList<GoalsData.Goal>()
    @JvmField var goalLevels: MutableList<GoalsData.Level> = ArrayList()
    @JvmField val goalSuggestions = ArrayList<GoalsSuggestionData>()
    @JvmField val goalSuggestionItems = ArrayList<GoalsSuggestionData.Data>()
    @JvmField val programDetails = ArrayList<ProgramDetailsDataClass>()
    @JvmField val homeItems = ArrayList<HomeDataClass>()
    @JvmField val bodyItems = ArrayList<BodyDataClass>()
    @JvmField val mindItems = ArrayList<MindDataClass>()
    @JvmField val liveItems = ArrayList<LiveDataClass>()
    @JvmField val bodyYogaItems = ArrayList<BodyDataClass.YogaData>()
    @JvmField var scheduleDays = ArrayList<ScheduleDayData>()
    @JvmField val bodyBanners = ArrayList<BodyDataClass.BannerData>()
    @JvmField val homeBanners = ArrayList<HomeDataClass.BannerData>()
    @JvmField val mindBanners = ArrayList<MindDataClass.BannerData>()
    @JvmField val liveBanners = ArrayList<LiveDataClass.BannerData>()
    @JvmField val liveTimings = ArrayList<LiveTimingDataClass>()
    @JvmField val liveEnrollClasses = ArrayList<LiveEnrollClassData>()
    @JvmField val chooseTrainers = ArrayList<ChooseTrainerDataClass>()
    @JvmField val trainerDetails = ArrayList<TrainerDetailsDataClass>()
    @JvmField val recommendations = ArrayList<RecommendationDataClass>()
    @JvmField val trainerPlans = ArrayList<TrainerPlanDataClass>()
    @JvmField var trainerCategories = ArrayList<ChooseTrainerDataClass.CategoryData>()
    @JvmField val searchResults = ArrayList<SearchDataClass>()
    @JvmField val searchMultiple = ArrayList<SearchMultipleClass>()
    @JvmField val versionChecks = ArrayList<VersionCheckData>()
    @JvmField val yogaSearchResults = ArrayList<SearchYogaData>()
    @JvmField val liveSearchResults = ArrayList<SearchLiveData>()
    @JvmField val bookTrainers = ArrayList<BookTrainerDataClass>()
    @JvmField val trainerTimings = ArrayList<SelectTrainerTimingDataClass>()
    @JvmField val userDownloads = ArrayList<UserDownloads>()
    @JvmField val goalsList = ArrayList<GoalsDataClass>()
    @JvmField val bookmarks = ArrayList<BookmarkDataClass>()
    @JvmField val plans = ArrayList<PlansDataClassNew>()
    @JvmField var searchHistory = ArrayList<String>()
    @JvmField var filterOptions = ArrayList<FilterDataClass.Filter>()
    @JvmField var notifications = ArrayList<NotifyDataClass>()
    @JvmField var logoutComments = ArrayList<LogoutComments>()
    @JvmField val payments = ArrayList<PaymentDataClass>()
    @JvmField val rescheduleTimes = ArrayList<RescheduleTimeDataClass>()
    @JvmField val subscriptions = ArrayList<SubscriptionDataClass>()
    @JvmField val subscriptionDetails = ArrayList<SubscriptionDataClass.SubscriptionData>()
    @JvmField val upgradeSubscriptions = ArrayList<UpgradeSubscriptionData>()
    @JvmField val upgradeSubscriptionDetails = ArrayList<UpgradeSubscriptionData.SubscriptionDetails>()
    @JvmField val trainerQueries = ArrayList<TrainerQueryData>()
    @JvmField val zoomMeetings = ArrayList<ZoomDataClass>()
    @JvmField val liveReschedules = ArrayList<LiveRescheduleDataClass>()
    @JvmField val liveRescheduleDates = ArrayList<LiveRescheduleDate>()
    @JvmField val livePayments = ArrayList<LivePaymentComplete>()
    @JvmField val recentSearches = ArrayList<String>()
    /**
     * These string fields start empty and stay empty until a screen sets them. postActivityLog
     * reads playedSessionId, duration, sessionType and currentUserId from this group.
     */
    @JvmField var searchQuery = ""
    @JvmField var selectedLevelPosition = ""
    @JvmField var planId = ""
    @JvmField var entryPoint = ""
    @JvmField var playSourceScreen = ""
    @JvmField var userPhone = ""
    @JvmField var userImage = ""
    @JvmField var userCity = ""
    @JvmField var userAge = ""
    @JvmField var liveLoadedFlag = ""
    @JvmField var liveTimingsLoadedFlag = ""
    @JvmField var trainerDetailsLoadedFlag = ""
    @JvmField var paymentId = ""
    @JvmField var chooseTrainerLoadedFlag = ""
    @JvmField var playedSessionId = ""
    @JvmField var trainerName = ""
    @JvmField var trainerImage = ""
    @JvmField var duration = ""
    @JvmField var sessionType = ""
    @JvmField var currentUserId = ""
    @JvmField var offlineFlag = ""
    @JvmField var bookingDate = ""
    @JvmField var liveDate = ""
    @JvmField var slotsDate = ""
    @JvmField var liveClassTitle = ""
    @JvmField var goalsOpenedFrom = ""
    @JvmField var timingScreenMode = ""
    @JvmField var programId = ""
    @JvmField var downloadSessionText = ""
    @JvmField var downloadVideoUrl = ""
    /**
     * This is a nullable Boolean, so readers may see null as well as true or false.
     */
    @JvmField var isSubscribed: Boolean? = false
    @JvmField var downloadingId = ""
    /**
     * This is a nullable Int, so readers must handle null as well as a position.
     */
    @JvmField var downloadPosition: Int? = 0
    @JvmField var trainerDownloadSource = ""
    @JvmField var couponCode = ""
    @JvmField var planBookingNo = ""
    @JvmField var rescheduleDate = ""
    @JvmField var deepLinkId = ""
    @JvmField var deepLinkType = ""
    @JvmField var deepLinkUserId = ""
    @JvmField var tokenUpdatedFlag = ""
    @JvmField var branchScreenName = ""
    @JvmField var branchLink = ""
    @JvmField var meetingId = ""
    @JvmField var deviceId = ""
    /**
     * fetchDeviceToken fills this field asynchronously, and it stays empty until that function's
     * success listener runs.
     */
    @JvmField var fcmToken = ""
    @JvmField var isDarkTheme = true
    /**
     * One Gson instance is shared by all callers.
     */
    @JvmField var gson = Gson()

    /**
     * The callback runs before dismiss, so it executes while the sheet is still showing. Each
     * accepted click runs the callback once and then closes the sheet.
     */
    class BottomSheetButtonListener(private val callback: () -> Unit, private val dialog: BottomSheetDialog) : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
            callback()
            dialog.dismiss()
        }
    }

    /**
     * context is cast to Activity, so passing any other Context throws ClassCastException. The
     * sheet is cancelable, so a swipe or a back press closes it without running the callback.
     */
    fun showBottomSheet(context: Context, title: String?, message: String?, button: String?, callback: () -> Unit) {
        val dialog = BottomSheetDialog(context)
        val inflater = (context as Activity).layoutInflater
        val view = inflater.inflate(R.layout.bottom_sheet, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.show()

        // The !! calls throw if the bottom_sheet layout lacks these ids. The lookups come after
        // setContentView, so the views already exist.
        val titleTextView = dialog.findViewById<MaterialTextView>(R.id.text)!!
        val messageTextView = dialog.findViewById<MaterialTextView>(R.id.text1)!!
        val actionButton = dialog.findViewById<MaterialButton>(R.id.button)!!

        // The view with id text is hidden whatever value title has.
        titleTextView.visibility = View.GONE
        // A null message hides the message view. A non-null message, even an empty one, is shown.
        message?.let {
            messageTextView.text = it
        } ?: run {
            messageTextView.visibility = View.GONE
        }

        // A null button hides the button. The listener is still attached below, but a view that is
        // GONE receives no clicks.
        button?.let {
            actionButton.text = it
        } ?: run {
            actionButton.visibility = View.GONE
        }

        actionButton.setOnClickListener(BottomSheetButtonListener(callback, dialog))
    }


    /**
     * Snackbar uses view as an anchor to find a parent layout to show in.
     */
    fun showSnackbar(message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    fun openNoInternet(context: Context) {
        val intent = Intent(context, NoInternet::class.java)
        context.startActivity(intent)
    }

    /**
     * applyDimension multiplies dp by the display density, and toInt truncates the result. For
     * example, 10dp at density 2.625 gives 26.25, which is returned as 26.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    fun stripCloudfrontPrefix(imageUrl: String?): String {
        return if (!imageUrl.isNullOrEmpty()) {
            imageUrl.replace("cloudfront.net/", "")
        } else {
            ""
        }
    }

    /**
     * The result is true only when there is an active network that also reports itself connected.
     * Having no active network gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Ensure activeNetworkInfo is not null before accessing isConnected
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    // start
    /** Set when the offline start opens the main screen. */
    var launchFlag = ""

    /**
     * Reads the device's push token into fcmToken, where the token listeners keep it.
     */
    fun fetchDeviceToken(userId: String) {
        // fcmToken is written only in the success listener, so a failed lookup leaves the old
        // value. The function returns before the listener runs, so callers cannot read the new
        // token right after the call.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            fcmToken = result.token
        }
    }
    // subscriptions
    /** Set while the subscription screen has been opened (nothing reads it yet). */
    @JvmField var isSubscriptionScreenOpen = false
    // trainer
    /** Slot ids picked on the select-timing screen, sent with the booking and the trainer query answers. */
    @JvmField var selectedSlots = com.google.gson.JsonArray()
    /** Number of classes in the booked trainer plan (set by the select-timing screen). */
    @JvmField var totalCount: String? = ""
    // my space
    @JvmField var levelId = ""
    @JvmField var levelName = ""
    /** Plan slot booking: dates that have a slot chosen, and the plan's number of classes. */
    @JvmField var selectedSlotCount = 0
    /**
     * Unlike selectedSlotCount, which is an Int, this is a nullable String. Comparing the two
     * needs a null check and parsing.
     */
    @JvmField var requiredSlotCount: String? = ""
    // program
    /** Type of the program on the details screen ("0" program, "2" yoga, "" bookmark). */
    @JvmField var programType = ""
    /** Whether every day of the reminder sheet is marked ("Everyday"). */
    @JvmField var allDaysSelected = false
    /** Where the running download was started from ("SessionAdapter"); nothing reads it yet. */
    @JvmField var downloadSource = ""
}
