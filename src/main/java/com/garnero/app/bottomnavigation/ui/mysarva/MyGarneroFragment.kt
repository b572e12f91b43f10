/*
 * Builds the user's personal hub screen, where a menu switches one content area between progress
 * goals, plans, bookmarks and downloads. onCreateView binds the views and click handlers, and
 * onStart rebuilds the menu, starts the downloads load and enqueues the goals, bookmarks and plans
 * requests through ApiClient and their callbacks. onStart then restores the panel named in
 * AppUtils.liveDate, and onGoalsClick switches panels and stores the choice there for the next
 * start. State is shared through AppUtils globals (offlineFlag, liveDate, goalsList, plans,
 * bookmarks, userDownloads), so the screen shows whatever those hold at the moment it draws.
 * onItemSelected deletes one download's files, list entry, download-service entry and database
 * row.
 */
package com.garnero.app.bottomnavigation.ui.mysarva

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.garnero.app.R
import app.api.ApiClient
import app.data.db.DownloadsViewModel
import app.data.db.DownloadsViewModelFactory
import app.goals.adapter.BookmarkAdapter
import app.goals.adapter.BookmarkCallback
import app.goals.adapter.DownloadsAdapter
import app.goals.adapter.EditToggleListener
import app.goals.adapter.GoalsAdapter2
import app.goals.adapter.GoalsCallback
import app.goals.adapter.MyGarneroAdapter
import app.goals.adapter.PlanCallback
import app.goals.adapter.PlansAdapter
import app.goals.adapter.ScheduleDataObserver
import com.garnero.app.model.MyGarneroDataClass
import com.garnero.app.model.UserDownloads
import com.garnero.app.settings.SettingsScreenActivity
import com.garnero.app.subscription.SubscriptionActivity
import app.util.AppUtils
import app.util.DebouncedClickListener
import app.util.SharedPrefUtils
import com.garnero.app.utility.ExoDownloadService
import com.garnero.app.utility.GarneroApplication
import org.json.JSONException
import java.io.File
import java.util.Calendar

/**
 * Acts as the DownloadsAdapter listener: each DownloadsAdapter created here is given this
 * fragment, which receives onItemSelected and onLoginRequired.
 */
class MyGarneroFragment : Fragment(), DownloadsAdapter.DownloadsListener {

    /**
     * All lateinit views are assigned in onCreateView; onStart, onGoalsClick and onItemSelected
     * read them, so calling those before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myGarneroRecyclerView: RecyclerView
    lateinit var goalsRecyclerView: RecyclerView
    lateinit var bookmarkRecyclerView: RecyclerView
    lateinit var plansRecyclerView: RecyclerView
    lateinit var downloadsRecyclerView: RecyclerView

    lateinit var settings: AppCompatImageButton
    lateinit var userName: MaterialTextView
    lateinit var downloadsEdit: MaterialTextView
    lateinit var downloadsErrorMessage: MaterialTextView

    lateinit var click: MaterialButton
    lateinit var tryAgain: MaterialButton
    lateinit var noNet: ConstraintLayout

    lateinit var myGarneroView: ConstraintLayout

    /**
     * Menu entries for myGarneroRecyclerView; onStart clears and refills the list on every run, so
     * repeated starts do not stack duplicate entries.
     */
    private val myGarneroList : ArrayList<MyGarneroDataClass> = ArrayList()

    companion object {
        // Serves as the lower bound (hour 0) of the morning range in onStart's greeting.
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: DownloadsViewModel by viewModels {
        // Uses the application's cache. The application must be a GarneroApplication, otherwise the
        // cast fails.
        DownloadsViewModelFactory((activity?.application as GarneroApplication).cache)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_mysarva, container, false)



        settings = root.findViewById(R.id.settings)
        userName = root.findViewById(R.id.userName)
        downloadsEdit = root.findViewById(R.id.downloadsEdit)
        downloadsErrorMessage = root.findViewById(R.id.downloadsErrorMessage)
        click = root.findViewById(R.id.click)
        myGarneroRecyclerView = root.findViewById(R.id.myGarneroRecyclerView)
        goalsRecyclerView = root.findViewById(R.id.goalsRecyclerView)
        bookmarkRecyclerView = root.findViewById(R.id.bookmarkRecyclerView)
        plansRecyclerView = root.findViewById(R.id.plansRecyclerView)
        downloadsRecyclerView = root.findViewById(R.id.downloadsRecyclerView)

        myGarneroView = root.findViewById(R.id.myGarneroView)

        noNet = root.findViewById(R.id.noNet)

        tryAgain = root.findViewById(R.id.try_again)

        // Empties the shared AppUtils.programDetails each time this view is created.
        AppUtils.programDetails.clear()


        settings.setOnClickListener(object: DebouncedClickListener(){
            override fun onDebouncedClick(view: View) {
                startActivity(Intent(requireContext(), SettingsScreenActivity::class.java))
            }

        })

        click.setOnClickListener(object: DebouncedClickListener(){
            override fun onDebouncedClick(view: View) {
                // Sets liveClassTitle to "plans" just before opening SubscriptionActivity; onStart
                // resets it to empty when this screen starts again.
                AppUtils.liveClassTitle = "plans"
                requireActivity().startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
            }
        })

        // Toggles downloads edit mode for this fragment; onStop turns AppUtils.downloadsEditMode
        // back off.
        downloadsEdit.setOnClickListener(EditToggleListener(this@MyGarneroFragment))

        tryAgain.setOnClickListener(object: DebouncedClickListener(){
            override fun onDebouncedClick(view: View) {
                if(AppUtils.isNetworkAvailable(requireActivity())) {
                    // Calls onStart directly, so the whole refresh reruns: offline flag check,
                    // observer re-registration, menu rebuild, network requests and panel restore.
                    onStart()
                }
                else {
                    AppUtils.showToast(requireActivity(), resources.getString(R.string.Net_not_connected_check_your_internet))
                }
            }
        })

        return root
    }


    override fun onStart() {
        super.onStart()

        // With a connection the offline flag is cleared, so the full menu is built below. Offline
        // the earlier flag is kept, which can leave the screen in downloads-only mode.
        if(AppUtils.isNetworkAvailable(requireActivity())) {
            AppUtils.offlineFlag = ""
        }

        // Starts the downloads load; the ScheduleDataObserver registered below receives the
        // userDownloads result for this fragment.
        viewModel.fetchUserDownloadData()
        // One observer at a time: onStart runs again on every return and on Try Again.
        viewModel.userDownloads.removeObservers(viewLifecycleOwner)
        viewModel.userDownloads.observe(viewLifecycleOwner, ScheduleDataObserver(this@MyGarneroFragment))


        AppUtils.liveClassTitle = ""

        // Current time in the device's default time zone, used only to choose the greeting.
        val c = Calendar.getInstance()
        var greeting: String = ""

        myGarneroList.clear()

        // An empty offlineFlag gives the full menu and the network fetches. A non-empty one
        // leaves only Downloads in the menu and forces liveDate to "4", so no other tab can be
        // restored.
        if(AppUtils.offlineFlag.isEmpty()) {

            // With no panel remembered yet, the progress panel ("1") is restored by default.
            if (AppUtils.liveDate.isEmpty()) {
                AppUtils.liveDate = "1"
            }

            // A null stored value becomes the string "null" through toString, so only an empty
            // stored value passes the check below; for example "" gives three entries with My
            // Plans, while "null" or any other value gives two entries without it.
            val corporateValue =
                SharedPrefUtils.loadSharedPrefData(requireContext()).corporateUser.toString()

            // add data to list
            if (corporateValue.isEmpty() && corporateValue != "null") {
                myGarneroList.add(MyGarneroDataClass("1", "My Progress", false))
                myGarneroList.add(MyGarneroDataClass("2", "My Plans", false))
                myGarneroList.add(MyGarneroDataClass("3", "BookMarked", false))
            } else {
                myGarneroList.add(MyGarneroDataClass("1", "My Progress", false))
                myGarneroList.add(MyGarneroDataClass("3", "BookMarked", false))
            }
        }
        else {
            AppUtils.liveDate = "4"

        }
        // downloads
        myGarneroList.add(MyGarneroDataClass("4", "Downloads", false))


        // The three ranges cover all 24 hours, so greeting is always set; for example 15:40 gives
        // hour 15 and the afternoon string, and 16:05 gives hour 16 and the evening string.
        when (c.get(Calendar.HOUR_OF_DAY)) {
            in DEFAULT_INDEX..11 -> {
                greeting = requireContext().resources.getString(R.string.good_morning)
            }

            in 12..15 -> {
                greeting = requireContext().resources.getString(R.string.good_afternoon)
            }

            in 16..23 -> {
                greeting = requireContext().resources.getString(R.string.good_evening)
            }
        }


        val userId =
            SharedPrefUtils.loadSharedPrefData(requireContext()).userId.toString()

        val signedIn =
            SharedPrefUtils.loadSharedPrefData(requireContext()).userName.toString()

        // A missing name arrives here as "null" through toString, so both an empty name and "null"
        // fall back to the generic user string.
        if (signedIn.isNotEmpty() && !signedIn.equals("null", ignoreCase = true)) {
            val user = "$greeting, ${SharedPrefUtils.loadSharedPrefData(requireContext()).userName}"
            userName.text = user
        } else {
            val user = "$greeting, ${requireContext().resources.getString(R.string.user)}"
            userName.text = user
        }

        // Clicks on menu entries call onGoalsClick, whose cases "1" to "4" match the ids placed in
        // myGarneroList above.
        myGarneroRecyclerView.adapter = MyGarneroAdapter(requireContext(), myGarneroList, ::onGoalsClick)

        if(AppUtils.offlineFlag.isEmpty()) {
            // Goals are requested only while the shared goalsList is empty, whereas bookmarks and
            // plans below are requested on every online start.
            if(AppUtils.goalsList.isEmpty()) {

                var userId = SharedPrefUtils.loadSharedPrefData(requireContext()).userId.toString()
                var isUserLoggedIn: Boolean = true
                // Without a stored user id, AppUtils.deviceId is sent in its place and the
                // request is flagged as not logged in.
                if (userId.isEmpty()) {
                    userId = AppUtils.deviceId
                    isUserLoggedIn = false
                }

                val goalsPostData = JsonObject()

                try {
                    goalsPostData.addProperty("userid", userId)
                    goalsPostData.addProperty("isUserLoggedIn", isUserLoggedIn)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // The loading indicator is shown only around the goals request, not around the
                // bookmarks or plans requests.
                AppUtils.showLoading(requireContext(), true)

                // enqueue runs the request asynchronously, so the code below continues before
                // GoalsCallback is handed the response.
                ApiClient
                    .createApi()
                    .getMysarvaGoals(goalsPostData)
                    .enqueue(GoalsCallback(this@MyGarneroFragment))

            }

            var bookmarkUserId = SharedPrefUtils.loadSharedPrefData(requireContext()).userId.toString()

            val bookmarkPostData = JsonObject()
            // With no stored user id, bookmarks are requested for "0", unlike the goals request,
            // which sends AppUtils.deviceId.
            if (bookmarkUserId.isEmpty())
                bookmarkUserId = "0"

            try {
                bookmarkPostData.addProperty("userid", bookmarkUserId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // fetch Bookmarks
            ApiClient
                .createApi()
                .getMysarvaBookmarks(bookmarkPostData)
                .enqueue(BookmarkCallback(this@MyGarneroFragment))

            var plansUserId = SharedPrefUtils.loadSharedPrefData(requireContext()).userId.toString()
            if (plansUserId.isEmpty()) {
                plansUserId = "0"
            }

            val plansPostData = JsonObject()
            try {
                // The plans request sends the user id under the key "user_token", falling back to
                // "0" like the bookmarks request.
                plansPostData.addProperty("user_token", plansUserId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // fetch plans
            ApiClient
                .createApi()
                .getMyPlan(plansPostData)
                .enqueue(PlanCallback(this@MyGarneroFragment))

        }


        // Restores the panel named by liveDate; a value other than "1" to "4" matches no branch
        // and leaves the views as the layout set them.
        if(AppUtils.liveDate == "1" && AppUtils.offlineFlag.isEmpty()) {// goals
            goalsRecyclerView.visibility = View.VISIBLE
            bookmarkRecyclerView.visibility = View.GONE
            plansRecyclerView.visibility = View.GONE
            downloadsRecyclerView.visibility = View.GONE
            click.visibility = View.GONE
            noNet.visibility = View.GONE
            downloadsEdit.visibility = View.GONE
            downloadsErrorMessage.visibility = View.GONE

            myGarneroView.visibility = View.VISIBLE

            // The adapter receives whatever goalsList holds right now; on a first start the goals
            // request above has only been enqueued.
            goalsRecyclerView.adapter = GoalsAdapter2(requireContext(), AppUtils.goalsList)
        }
        else if(AppUtils.liveDate == "2" && AppUtils.offlineFlag.isEmpty()) { // plans
            goalsRecyclerView.visibility = View.GONE
            bookmarkRecyclerView.visibility = View.GONE
            downloadsRecyclerView.visibility = View.GONE
            // Only the plans panel shows the click button, which opens SubscriptionActivity.
            click.visibility = View.VISIBLE
            plansRecyclerView.visibility = View.VISIBLE
            noNet.visibility = View.GONE

            myGarneroView.visibility = View.VISIBLE
            downloadsEdit.visibility = View.GONE
            downloadsErrorMessage.visibility = View.GONE

            plansRecyclerView.adapter = PlansAdapter(requireContext(), AppUtils.plans)
        }
        else if (AppUtils.liveDate == "3" && AppUtils.offlineFlag.isEmpty()) { // bookmarks
            goalsRecyclerView.visibility = View.GONE
            plansRecyclerView.visibility = View.GONE
            bookmarkRecyclerView.visibility = View.VISIBLE
            downloadsRecyclerView.visibility = View.GONE
            click.visibility = View.GONE
            noNet.visibility = View.GONE

            myGarneroView.visibility = View.VISIBLE
            downloadsEdit.visibility = View.GONE
            downloadsErrorMessage.visibility = View.GONE

            bookmarkRecyclerView.adapter = BookmarkAdapter(requireContext(), AppUtils.bookmarks)
        }
        else if (AppUtils.liveDate == "4") { // downloads

            // Downloads is the one panel restored regardless of offlineFlag; offline the settings
            // button is made INVISIBLE, which keeps its space in the layout while hiding it.
            if (AppUtils.offlineFlag.isNotEmpty()) {
                settings.visibility = View.INVISIBLE
            } else {
                settings.visibility = View.VISIBLE
            }
            goalsRecyclerView.visibility = View.GONE
            bookmarkRecyclerView.visibility = View.GONE
            plansRecyclerView.visibility = View.GONE
            downloadsRecyclerView.visibility = View.VISIBLE
            click.visibility = View.GONE
            noNet.visibility = View.GONE

            myGarneroView.visibility = View.VISIBLE
            val downloads = AppUtils.userDownloads
            // An empty downloads list hides the edit toggle and shows the error message instead;
            // any entry reverses this.
            if(downloads.size != 0) {
                downloadsEdit.visibility = View.VISIBLE
                downloadsErrorMessage.visibility = View.GONE
            } else {
                downloadsEdit.visibility = View.GONE
                downloadsErrorMessage.visibility = View.VISIBLE
            }

            // The adapter is built on the same AppUtils.userDownloads object that onItemSelected
            // later removes entries from.
            downloadsRecyclerView.adapter = DownloadsAdapter(requireContext(), downloads, this@MyGarneroFragment)
        }
    }

    /**
     * Switches the visible panel for a menu id and stores it in AppUtils.liveDate so the next
     * onStart restores the same panel; ids other than "1" to "4" change nothing.
     */
    private fun onGoalsClick(goalsTitle: String) {

        when (goalsTitle) {

            "1" -> { // goals

                AppUtils.liveDate = "1"
                goalsRecyclerView.visibility = View.VISIBLE
                bookmarkRecyclerView.visibility = View.GONE
                plansRecyclerView.visibility = View.GONE
                downloadsRecyclerView.visibility = View.GONE
                click.visibility = View.GONE
                noNet.visibility = View.GONE
                downloadsEdit.visibility = View.GONE
                downloadsErrorMessage.visibility = View.GONE

                myGarneroView.visibility = View.VISIBLE

                goalsRecyclerView.adapter = GoalsAdapter2(requireContext(), AppUtils.goalsList)
            }

            "2" -> { // plans
                AppUtils.liveDate = "2"
                goalsRecyclerView.visibility = View.GONE
                bookmarkRecyclerView.visibility = View.GONE
                downloadsRecyclerView.visibility = View.GONE
                click.visibility = View.VISIBLE
                plansRecyclerView.visibility = View.VISIBLE
                noNet.visibility = View.GONE

                myGarneroView.visibility = View.VISIBLE
                downloadsEdit.visibility = View.GONE

                plansRecyclerView.adapter = PlansAdapter(requireContext(), AppUtils.plans)

            }

            "3" -> { //bookmarks
                AppUtils.liveDate = "3"
                goalsRecyclerView.visibility = View.GONE
                plansRecyclerView.visibility = View.GONE
                bookmarkRecyclerView.visibility = View.VISIBLE
                downloadsRecyclerView.visibility = View.GONE
                click.visibility = View.GONE
                noNet.visibility = View.GONE

                myGarneroView.visibility = View.VISIBLE
                downloadsEdit.visibility = View.GONE
                downloadsErrorMessage.visibility = View.GONE

                bookmarkRecyclerView.adapter = BookmarkAdapter(requireContext(), AppUtils.bookmarks)
            }

            "4" -> { // downloads
                // Offline mode is not checked here, so downloads can be chosen in either mode.
                AppUtils.liveDate = "4"
                goalsRecyclerView.visibility = View.GONE
                bookmarkRecyclerView.visibility = View.GONE
                plansRecyclerView.visibility = View.GONE
                click.visibility = View.GONE
                noNet.visibility = View.GONE

                myGarneroView.visibility = View.VISIBLE
                downloadsRecyclerView.visibility = View.VISIBLE
                val downloads = AppUtils.userDownloads
                // Same empty-list rule as in onStart: no downloads shows the error message and
                // hides the edit toggle.
                if(downloads.size != 0) {
                    downloadsEdit.visibility = View.VISIBLE
                    downloadsErrorMessage.visibility = View.GONE
                } else {
                    downloadsEdit.visibility = View.GONE
                    downloadsErrorMessage.visibility = View.VISIBLE
                }

                downloadsRecyclerView.adapter = DownloadsAdapter(requireContext(), downloads, this@MyGarneroFragment)
            }
        }
    }


    /**
     * Removes one download: builds four paths in app-specific external storage keyed by programId,
     * deletes each that exists, then updates the list, the download service and the database.
     */
    override fun onItemSelected(userDownloads: UserDownloads) {

        // getExternalFilesDir returns null when shared storage is unavailable, which is why every
        // path is null-checked before deletion.
        val downloadedThumbnailVideo: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES +
                    "/" + userDownloads.programId + ".jpg")

        val downloadedImagesFile: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES +
                    "/" + userDownloads.programId)

        val downloadedAudioFile: File? = requireContext().getExternalFilesDir("Gif/" +
                userDownloads.programId
        )

        val downloadedVideoFile: File? = requireContext().getExternalFilesDir("Gif/" +
                userDownloads.programId + ".gif")


        // A path is deleted only when it exists, so missing files are skipped without an error.
        if(downloadedImagesFile != null && downloadedImagesFile.exists()) downloadedImagesFile.delete()

        if(downloadedThumbnailVideo != null && downloadedThumbnailVideo.exists()) downloadedThumbnailVideo.delete()

        if(downloadedAudioFile != null && downloadedAudioFile.exists()) downloadedAudioFile.delete()

        if(downloadedVideoFile != null && downloadedVideoFile.exists()) downloadedVideoFile.delete()

        // Access the mutable downloads list
        val downloads = AppUtils.userDownloads
        // Removes the first entry equal to userDownloads from the shared list; if no entry
        // matches, the list is unchanged.
        downloads.remove(userDownloads) // Remove the download from the list
        // The empty-state views are recomputed after the removal, so deleting the last download
        // switches to the error message.
        if(downloads.size != 0) {
            downloadsEdit.visibility = View.VISIBLE
            downloadsErrorMessage.visibility = View.GONE
        } else {
            downloadsEdit.visibility = View.GONE
            downloadsErrorMessage.visibility = View.VISIBLE
        }
        // The adapter was constructed with this same list object, so a full refresh shows the
        // removal; the adapter may be null if none was set, and the call is then skipped.
        downloadsRecyclerView.adapter?.notifyDataSetChanged() // Notify the adapter of the removal

        // remove video from database
        DownloadService.sendRemoveDownload(requireContext(), ExoDownloadService::class.java, userDownloads.programId.toString(), true)

        // The database row is deleted only for a non-null programId; a null id skips this step.
        userDownloads.programId?.let { viewModel.delete(it) }

    }

    /**
     * Shows the upgrade bottom sheet, whose action opens SubscriptionActivity; requireContext
     * throws if the fragment is detached, while the later context?.-based lookups yield null
     * strings and skip the launch once context is gone.
     */
    override fun onLoginRequired() {

        AppUtils.showBottomSheet(requireContext(),
            null,
            context?.resources?.getString(R.string.upgrade_plan_string),
            context?.resources?.getString(R.string.plans)) {
            context?.startActivity(Intent(context, SubscriptionActivity::class.java))
        }
    }

    override fun onStop() {
        super.onStop()
        // Any stop of this screen clears downloads edit mode, whether from navigation or from
        // the app going to the background.
        AppUtils.downloadsEditMode = false
    }
}
