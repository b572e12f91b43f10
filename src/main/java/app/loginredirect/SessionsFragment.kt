/*
 * Lists a program's sessions and lets the user download, pause, resume, cancel or delete a
 * session's video together with its thumbnail and optional GIF. The video goes through the
 * ExoPlayer DownloadService, while the JPEG thumbnail and the GIF are queued with the Android
 * DownloadManager into app-specific external storage. Progress and results come back through
 * onDownloadUpdated, which starts or cancels the view model's progress flow and moves the pending
 * record into the shared download list. State is shared through AppUtils fields: downloadingId
 * allows one download at a time, currentDownload holds the record waiting for completion, and
 * isSubscribed limits list redraws to the resumed window.
 */
package app.loginredirect

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.garnero.app.BuildConfig
import com.garnero.app.R
import com.garnero.app.model.UserDownloads
import com.garnero.app.subscription.SubscriptionActivity
import com.garnero.app.utility.ExoDownloadService
import com.garnero.app.utility.GarneroApplication
import app.data.db.DownloadsViewModel
import app.data.db.DownloadsViewModelFactory
import app.util.AppUtils
import app.util.DownloadHelper
import app.util.DownloadTracker
import app.util.SharedPrefUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hosts the session list and drives download start, pause, resume and delete, listening for
 * download state changes from onCreateView to onPause and again from each onResume.
 */
class SessionsFragment : Fragment(), DownloadTracker.DownloadListener {

    /**
     * Progress view model taken from this fragment's own store on first access; the download
     * callback, lifecycle methods and button handlers all call startFlow and cancelFlow on it.
     */
    val sessionViewModel: PlayerViewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(PlayerViewModel::class.java)
    }

    /**
     * The factory casts the activity's application to read its cache, so the first access throws
     * if the fragment has no activity or the application is another type.
     */
    private val downloadsViewModel: DownloadsViewModel by viewModels {
        DownloadsViewModelFactory((activity?.application as GarneroApplication).cache)
    }

    /**
     * Set in onCreateView; callbacks that redraw its adapter assume the view has been created.
     */
    lateinit var mRvSession: RecyclerView
    private lateinit var mTvNoData: TextView
    lateinit var videoUri: Uri
    private lateinit var mixpanelAPI: MixpanelAPI
    /**
     * Assigned only when a GIF URL is given and holds the session ID plus the URL's extension, for
     * example "42.gif".
     */
    private lateinit var giffilename: String
    /**
     * Read from saved preferences in onCreateView and written into each new download record.
     */
    private var userId: String = ""

    /**
     * Downloads that are queued, removing or stopped change nothing here; only downloading,
     * failed and completed states are handled.
     */
    override fun onDownloadUpdated(download: Download) {
        when (download.state) {
            Download.STATE_DOWNLOADING -> {
                // Each downloading update restarts the progress flow for that request's URI.
                sessionViewModel.startFlow(download.request.uri)
            }

            Download.STATE_FAILED -> {
                sessionViewModel.cancelFlow()
                AppUtils.currentDownload = null
                AppUtils.downloadingId = ""
                AppUtils.trainerDownloadSource = ""
                // isSubscribed is set true in onResume and false in onPause, so the list is
                // redrawn only while the fragment is resumed; the !! throws if the field is null.
                if (AppUtils.isSubscribed!!) {
                    mRvSession.adapter?.notifyDataSetChanged()
                }
            }

            Download.STATE_COMPLETED -> {
                sessionViewModel.cancelFlow()

                // The pending record is appended to the shared list only on completion;
                // downloadingId and trainerDownloadSource are cleared so that "Download" accepts a
                // new request.
                AppUtils.currentDownload?.let { AppUtils.userDownloads.add(it) };
                AppUtils.downloadingId = ""
                AppUtils.trainerDownloadSource = ""
                if (AppUtils.isSubscribed!!) {
                    mRvSession.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_sessions, container, false)
        mRvSession = view.findViewById(R.id.sessionsView)
        mTvNoData = view.findViewById(R.id.tv_newSession_noDataLabel)
        mixpanelAPI =
            MixpanelAPI.getInstance(requireContext(), BuildConfig.MIXPANEL_TOKEN)

        // Emptied on each view creation; completed downloads are appended to it again in
        // onDownloadUpdated.
        if (AppUtils.userDownloads.isNotEmpty()) {
            AppUtils.userDownloads.clear()
        }
        userId = SharedPrefUtils.loadSharedPrefData(requireContext()).userId.toString()
        downloadsViewModel.fetchUserDownloadData()

        // Bound to the view's lifecycle, so updates stop when the view is destroyed.
        downloadsViewModel.userDownloads.observe(viewLifecycleOwner, ProgramListObserver.INSTANCE)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val file = ContextCompat.getExternalFilesDirs(requireContext(), null)[0]
        }


        try {
            // Sessions are read only from the first program entry; an empty programDetails list,
            // or a first program with no sessions, shows the no-data label instead.
            if (!AppUtils.programDetails.isNullOrEmpty() && !AppUtils.programDetails?.get(0)?.sessions.isNullOrEmpty()) {
                mRvSession.visibility = View.VISIBLE
                mTvNoData.visibility = View.GONE
                // The list refresh is deferred by 500 ms after the view is built.
                Handler(Looper.getMainLooper()).postDelayed(RefreshRunnable(this@SessionsFragment), 500)
            } else {
                mRvSession.visibility = View.GONE
                mTvNoData.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Failures are only logged, and only when the exception carries a message.
            e.message?.let { Log.e("Error in Session List", it) }
        }
        val downloadTracker: DownloadTracker =
            DownloadHelper.instance.getDownloadTracker(requireContext())
        // The listener registered here is removed in onPause and added again in onResume.
        downloadTracker.addListener(this)

        lifecycleScope.launch {
            // Progress values from the view model go to a RoundedValueObserver for this fragment
            // for as long as the view lives.
            sessionViewModel.progress.observe(viewLifecycleOwner, RoundedValueObserver(this@SessionsFragment))
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared download position only when the fragment itself is destroyed, not just
        // its view.
        AppUtils.downloadPosition = 0
    }

    override fun onPause() {
        super.onPause()
        // Stops progress updates while not in the foreground; with isSubscribed false, callbacks
        // skip redrawing the list.
        sessionViewModel.cancelFlow()
        DownloadHelper.instance.getDownloadTracker(requireContext()).removeListener(this)
        AppUtils.isSubscribed = false

    }

    override fun onResume() {
        super.onResume()
        AppUtils.isSubscribed = true
        DownloadHelper.instance.getDownloadTracker(requireContext()).addListener(this)
        // shareUri holds the last video URI started in onVideoDownload, so progress tracking
        // resumes for it when the user returns.
        AppUtils.shareUri?.let {
            sessionViewModel.startFlow(it)
        }

    }

    /**
     * On the cancel label it drops the active download and frees the single-download lock; on the
     * delete label it also removes the stored record and the local image files, then refreshes the
     * list again after one second. Any other label does nothing.
     */
    fun videoDelete(sourceUriId: Int?, buttonText: String) {
        if (buttonText == resources.getString(R.string.cancel)) {
            sessionViewModel.cancelFlow()
            AppUtils.currentDownload = null
            AppUtils.downloadingId = ""
            AppUtils.trainerDownloadSource = ""
            // The string form of sourceUriId is sent as the download ID; a null ID becomes the
            // text "null".
            DownloadService.sendRemoveDownload(
                requireContext(),
                ExoDownloadService::class.java, sourceUriId.toString(), false
            )
        } else if (buttonText == resources.getString(R.string.tap_to_delete)) {
            AppUtils.showLoading(requireContext(), true)
            DownloadService.sendRemoveDownload(
                requireContext(),
                ExoDownloadService::class.java, sourceUriId.toString(), false
            )

            sourceUriId?.let { downloadsViewModel.delete(it) }
            // These names mirror the destinations used in onVideoDownload, for example
            // Pictures/42.jpg for the thumbnail and Gif/42.gif for the GIF of session 42.
            val pictureFile = requireContext().getExternalFilesDir(
                Environment.DIRECTORY_PICTURES + "/" + sourceUriId + ".jpg"
            )
            val pictureDirectory =
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + sourceUriId)
            val gifFile = requireContext().getExternalFilesDir("Gif" + "/" + sourceUriId + ".gif")
            val gifDirectory = requireContext().getExternalFilesDir("Gif" + "/" + sourceUriId)
            // Each path is deleted only if it exists, and a null path is skipped.
            pictureFile?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
            pictureDirectory?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
            gifFile?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
            gifDirectory?.let {
                if (it.exists()) {
                    it.delete()
                }
            }

            AppUtils.downloadingId = ""
            AppUtils.trainerDownloadSource = ""
            // The first record whose programId equals sourceUriId is dropped from the shared list.
            val content = AppUtils.userDownloads.firstOrNull { it.programId == sourceUriId }
            AppUtils.userDownloads.remove(content)
            if (AppUtils.isSubscribed!!) {
                mRvSession.adapter?.notifyDataSetChanged()

            }
            // A second refresh runs one second later, after the removals above.
            Handler(Looper.getMainLooper()).postDelayed(
                RefreshRunnable(this),
                1000
            )
        }
    }

    /**
     * Dispatches on the button label, and labels other than the four handled here do nothing. For
     * "Download" the analytics event is sent before the lock check, so it is tracked even when the
     * request is refused.
     */
    fun onVideoDownload(
        buttonText: String, sourceUriId: String, videoUrl: String, imageUri: String,
        gifUrl: String?, contentName: String, duration: String, isStreakValid: Boolean?
    ) {
        when (buttonText) {
            "Downloading" -> {
                AppUtils.downloadState = "Downloading"
                sessionViewModel.cancelFlow()
                // a non-zero stop reason pauses the download
                DownloadService.sendSetStopReason(
                    requireContext(), ExoDownloadService::class.java,
                    sourceUriId,
                    1,
                    false
                )
            }
            "signIn" -> {
                // Started from the fragment's context with no extras.
                val intent = Intent(requireContext(), SubscriptionActivity::class.java)
                requireContext().startActivity(intent)
            }
            "Download" -> {
                // All three ID fields carry sourceUriId, all three name fields carry contentName,
                // and Orientation is always "Landscape".
                val obj = JSONObject()
                obj.put("CategoryID", sourceUriId)
                obj.put("CategoryName", contentName)
                obj.put("SubCategoryID", sourceUriId)
                obj.put("SubCategoryName", contentName)
                obj.put("ContentID", sourceUriId)
                obj.put("ContentName", contentName)

                obj.put(
                    "Orientation",
                    "Landscape"
                )
                obj.put("Action", "start")
                if (!mixpanelAPI.hasOptedOutTracking()) {
                    mixpanelAPI.track(
                        "ContentDownload", obj
                    )
                }
                // downloadingId acts as a single-download lock: a non-empty value means one is
                // already in progress, so the user is told to wait. It throws if downloadingId is
                // null.
                if (AppUtils.downloadingId!!.isEmpty()) {
                    AppUtils.downloadingId = sourceUriId
                    AppUtils.downloadVideoUrl = videoUrl
                    // destination parses imageUri, the thumbnail source; the file is saved as
                    // Pictures/<id>.jpg in app-specific external storage, for example
                    // Pictures/42.jpg.
                    val destination = Uri.parse(imageUri)
                    val request = DownloadManager.Request(destination)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setAllowedOverRoaming(false)
                        .setDestinationInExternalFilesDir(
                            context,
                            Environment.DIRECTORY_PICTURES, "$sourceUriId.jpg"
                        )

                    val downloadManager =
                        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    downloadManager.enqueue(request)
                    val pictureFileAddress = "$sourceUriId.jpg"
                    var gifFileAddress: String? = null
                    // gifUrl!! throws if it is null; an empty URL skips the GIF and leaves
                    // gifFileAddress null in the record.
                    if (gifUrl!!.isNotEmpty()) {
                        gifFileAddress = "Gif" + "/" + sourceUriId + ".gif"
                        // The extension comes from the URL, so a URL ending in a.gif with session
                        // 42 is saved as Gif/42.gif.
                        val fileType = MimeTypeMap.getFileExtensionFromUrl(gifUrl)
                        giffilename = "$sourceUriId.$fileType"
                        val destinationGif = Uri.parse(gifUrl)
                        val requestGif = DownloadManager.Request(destinationGif)
                            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(false)
                            .setDestinationInExternalFilesDir(
                                context,
                                null, "Gif" + "/" + giffilename
                            )
                        val downloadManagerGif =
                            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        downloadManagerGif.enqueue(requestGif)
                    } // Gif Image Download
                    // shareUri lets onResume and "Resume" restart the progress flow for this
                    // video.
                    videoUri = Uri.parse(videoUrl)
                    AppUtils.shareUri = videoUri
                    // The request is built lazily by CreateMediaSourceFunction from sourceUriId
                    // and this fragment, on its first read in the next statement.
                    val downloadRequest: DownloadRequest by lazy(CreateMediaSourceFunction(sourceUriId, this))
                    // STOP_REASON_NONE adds the download in a started state rather than a stopped
                    // one.
                    requireContext().startService(
                        DownloadService.buildAddDownloadIntent(
                            requireContext(),
                            ExoDownloadService::class.java,
                            downloadRequest, Download.STOP_REASON_NONE, false))
                    // The pending record is held until onDownloadUpdated sees completion. toInt
                    // throws NumberFormatException for a non-numeric sourceUriId, and the !! calls
                    // throw if programDetails or the first program's isPremium is null.
                    AppUtils.currentDownload = UserDownloads(
                        0, sourceUriId.toInt(), userId,
                        contentName ,AppUtils.downloadSessionText, AppUtils.downloadVideoUrl ,pictureFileAddress , gifFileAddress , duration , AppUtils.trainerName, isStreakValid,
                        AppUtils.programDetails!![0].isPremium!!
                    )
                    AppUtils.showToast(
                        requireContext(),
                        requireContext().getResources()
                            .getString(R.string.kindly_wait_until)
                    )
                } else {
                    // Refused because another download already holds the lock.
                    AppUtils.showToast(
                        requireContext(),
                        requireContext().getResources().getString(R.string.kindly_wait)
                    )
                }
            }
            "Resume" -> {
                AppUtils.downloadState = "Resume"
                AppUtils.shareUri?.let {
                    sessionViewModel.startFlow(it)
                }
                // Clearing the stop reason lets the download service continue the download paused
                // under "Downloading".
                DownloadService.sendSetStopReason(
                    requireContext(), ExoDownloadService::class.java,
                    sourceUriId,
                    Download.STOP_REASON_NONE,
                    false
                )
            }
        }
    }
}
