/*
 * Binds a trainer session row: it fills the row's texts and image from a RightImageData and wires
 * four clickable views to onItemClick, which plays, downloads or deletes the session's files.
 * Changes are tracked as bits in mDirtyFlags (1 = item, 2 = view holder, 4 = initial bind).
 * Setters set a bit and request a rebind, and executeBindings consumes the bits under the same
 * lock. onItemClick gets the context and the row views it updates from the view holder in
 * mViewModel and keeps shared download state in AppUtils, so a click does nothing until a view
 * holder is set.
 */
package app.databinding

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.BindingAdapters
import app.trainer.adapter.TrainerSessionAdapter.TrainerSessionViewHolder
import app.ui.click.ItemClickListener
import app.util.AppUtils
import app.util.SharedPrefUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.garnero.app.R
import com.garnero.app.model.TrainerDetailsDataClass.RightImageData
import java.io.File

/**
 * Receives the view array already mapped from the layout; slot 0 is the root ConstraintLayout kept
 * here, and the other slots are handed to RightImageBinding in its constructor order.
 */
class TrainerSessionItemBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    RightImageBinding(
        bindingComponent,
        root,
        0,
        bindings[1] as MaterialCardView,
        bindings[6] as MaterialTextView,
        bindings[5] as MaterialTextView,
        bindings[9] as AppCompatImageView,
        bindings[3] as AppCompatImageButton,
        bindings[4] as MaterialTextView,
        bindings[10] as ProgressBar,
        bindings[2] as AppCompatImageView,
        bindings[8] as MaterialTextView,
        bindings[7] as MaterialTextView
    ), ItemClickListener.OnItemClickListener {
    /**
     * Starts with every bit set, but init overwrites it with 4, so the first executeBindings both
     * wires the click listeners and binds the item fields.
     */
    private var mDirtyFlags: Long = -1
    private val root: ConstraintLayout
    private val mCallback3: View.OnClickListener
    private val mCallback4: View.OnClickListener
    private val mCallback1: View.OnClickListener
    private val mCallback2: View.OnClickListener

    /**
     * Maps 11 view slots from the root, with sViewsWithIds supplying slots 9 and 10 by view id,
     * before delegating to the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 11,
            null, sViewsWithIds
        )
    )

    /**
     * Runs after the superclass constructor, so the inherited view properties such as cardView and
     * titleText are already set here.
     */
    init {
        this.cardView.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.closeButton.setTag(null)
        this.root = bindings[0] as ConstraintLayout
        this.root.setTag(null)
        this.priceText.setTag(null)
        this.imageView.setTag(null)
        this.secondaryText.setTag(null)
        this.footerText.setTag(null)
        // In this init block, root means the constructor's root view parameter rather than the
        // ConstraintLayout property, so the binding is stored under R.id.dataBinding on the view
        // that was passed in.
        root.setTag(R.id.dataBinding, this)
        // The ids 1 to 4 are the cases onItemClick switches on; executeBindings attaches 1 to
        // cardView, 2 to closeButton, 3 to subtitleText and 4 to titleText.
        mCallback3 = ItemClickListener(this, 3)
        mCallback4 = ItemClickListener(this, 4)
        mCallback1 = ItemClickListener(this, 1)
        mCallback2 = ItemClickListener(this, 2)
        // Bit 4 marks the initial bind, which is the only pass that attaches click listeners;
        // requestRebind then asks for executeBindings to run.
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Updates only the views whose source changed: mask 5 covers the item bit 1 and the initial
     * bit 4, and mask 4 covers the listeners alone. For example, after setRightImage on a bound
     * row the flags are 1; 1 and 5 is nonzero, so the texts and image refresh, while 1 and 4 is
     * zero, so the listeners stay as they are. After setViewModel alone the flags are 2 and
     * neither branch runs.
     */
    override fun executeBindings() {
        var rightImageDuration: String? = null
        var rightImageImage: String? = null
        var rightImageName: String? = null
        var rightImageBio: String? = null
        var dirtyFlags: Long = 0
        // Copying the flags and zeroing them in one locked step means a setter that runs during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val rightImage = mRightImage
        // With a null item these locals stay null, so the branch below clears the three texts and
        // passes null to loadImage.
        if (dirtyFlags and 5L != 0L && rightImage != null) {
            rightImageDuration = rightImage.duration
            rightImageImage = rightImage.image
            rightImageName = rightImage.name
            rightImageBio = rightImage.bio
        }
        if (dirtyFlags and 4L != 0L) {
            this.cardView.setOnClickListener(mCallback1)
            this.titleText.setOnClickListener(mCallback4)
            this.subtitleText.setOnClickListener(mCallback3)
            this.closeButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 5L != 0L) {
            // priceText shows duration, secondaryText shows bio and footerText shows name, while
            // imageView gets the image URL.
            TextViewBindingAdapter.setText(this.priceText, rightImageDuration)
            BindingAdapters.loadImage(this.imageView, rightImageImage)
            TextViewBindingAdapter.setText(this.secondaryText, rightImageBio)
            TextViewBindingAdapter.setText(this.footerText, rightImageName)
        }
    }

    /**
     * Returns true while any bit is set, including bit 2 from setViewModel.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Stores the item and sets bit 1, which executeBindings maps to the three text views and the
     * image view.
     */
    override fun setRightImage(RightImage: RightImageData?) {
        mRightImage = RightImage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    /**
     * Sets bit 2; the view holder is read only by onItemClick at click time, so no view is rebound
     * for it.
     */
    override fun setViewModel(ViewModel: TrainerSessionViewHolder?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    /**
     * Reads the item and the view holder once, at click time; each case does nothing while no view
     * holder is set.
     */
    override fun onItemClick(sourceClickView: Int, interfaceView: View?) {
        val RightImage: RightImageData? = mRightImage

        // viewModel
        val viewModel: TrainerSessionViewHolder? = mViewModel

        when (sourceClickView) {
            // Download runs only for a user with a stored id, an unlocked item not already marked
            // Downloaded, storage write permission and no other download in progress. Each failed
            // check shows its own toast, except the locked and Downloaded checks, which end
            // silently.
            3 -> {
                // download the session image and video
                if (viewModel != null) {
                    val appUtils: AppUtils = AppUtils
                    val appUtilsContext: Context = viewModel.adapter.context
                    // The string form of the stored user id decides whether the user counts as
                    // signed in; an empty string leads to the sign up or log in toast.
                    val sharedPrefData = SharedPrefUtils.loadSharedPrefData(appUtilsContext).userId

                    if (sharedPrefData.toString().isNotEmpty()) {
                        // RightImage and isLocked are both unwrapped with !!, so a null item or a
                        // null lock state throws here.
                        if (!RightImage!!.isLocked!!) {
                            // The label text doubles as the download state: a row already showing
                            // Downloaded ignores the click.
                            if (viewModel.binding.subtitleText.text != "Downloaded") {

                                // Proceeds unless the permission check returns PERMISSION_DENIED.
                                if (viewModel.adapter.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                                    // only one download may run at a time
                                    if (AppUtils.downloadingId!!.isEmpty()) {
                                        // Hides imageView, shows progressBar, sets the downloading
                                        // label and shows a wait toast before any request is
                                        // queued.
                                        viewModel.adapter.context.let {
                                            viewModel.binding.imageView.visibility =
                                                View.INVISIBLE
                                            viewModel.binding.progressBar.visibility =
                                                View.VISIBLE
                                            viewModel.binding.subtitleText.text =
                                                it.resources.getString(R.string.downloading)
                                            appUtils.showToast(
                                                it,
                                                it.resources.getString(R.string.kindly_wait_until)
                                            )
                                        }
                                        AppUtils.trainerDownloadSource = "TrainerSessionAdapter"
                                        // Once this item's id is stored, the isEmpty check above
                                        // fails, so every later download click from these rows
                                        // gets the kindly_wait toast while the id is held;
                                        // trainerDownloadSource records which adapter started the
                                        // download.
                                        AppUtils.downloadingId = RightImage.id.toString()
                                        val downloadId = RightImage.id!!
                                        val reqUrl: String =
                                            RightImage.image.toString()

                                        // The image is fetched first, from the item's image URL,
                                        // over Wi-Fi or mobile data but not while roaming.
                                        val request: DownloadManager.Request =
                                            DownloadManager.Request(
                                                Uri.parse(reqUrl)
                                            )
                                                .setAllowedNetworkTypes(
                                                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                                                )
                                                .setAllowedOverRoaming(false)
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            // Android 10+ keeps the file in the app's external files directory
                                            request.setDestinationInExternalFilesDir(
                                                viewModel.adapter.context,
                                                "shared", "/pictures/" + downloadId
                                            )
                                        } else {
                                            // Below Android 10 the same shared/pictures location
                                            // is given as a directory under the public external
                                            // storage, with the item id as the file name.
                                            request.setDestinationInExternalPublicDir(
                                                "/Android/data/com.garnero.app/files/shared/pictures/",
                                                downloadId
                                            ) // this is download path
                                        }
                                        val manager =
                                            viewModel.adapter.context.getSystemService(
                                                Context.DOWNLOAD_SERVICE
                                            ) as DownloadManager
                                        // enqueue returns at once; the system download service
                                        // fetches the file in the background.
                                        manager.enqueue(request)
                                        // The video follows as a second request to
                                        // shared/media/<id>, with the same network rules and the
                                        // same Android 10 split between destinations.
                                        val reqUrl1: String =
                                            RightImage.video_url.toString()

                                        val request1: DownloadManager.Request
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            request1 = DownloadManager.Request(Uri.parse(reqUrl1)).apply {
                                                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                                                    DownloadManager.Request.NETWORK_MOBILE)
                                                setAllowedOverRoaming(false)

                                                // Set the local destination for the downloaded file to a path
                                                // within the application's external files directory
                                                setDestinationInExternalFilesDir(
                                                    viewModel.adapter.context,
                                                    "shared", "/media/" + downloadId
                                                )
                                            }

                                        } else {
                                            request1 = DownloadManager.Request(Uri.parse(reqUrl1))
                                            request1
                                                .setAllowedNetworkTypes(
                                                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                                                )
                                                .setAllowedOverRoaming(false)
                                            // this is download path
                                            request1.setDestinationInExternalPublicDir(
                                                "/Android/data/com.garnero.app/files/shared/media/",
                                                downloadId
                                            )
                                        }
                                        val manager1 =
                                            viewModel.adapter.context.getSystemService(
                                                Context.DOWNLOAD_SERVICE
                                            ) as DownloadManager
                                        // The two requests are queued separately, so each one can
                                        // finish or fail without the other.
                                        manager1.enqueue(request1)
                                    } else {
                                        appUtils.showToast(
                                            viewModel.adapter.context,
                                            viewModel.adapter.context.resources.getString(R.string.kindly_wait)
                                        )
                                    }
                                } else {
                                    appUtils.showToast(
                                        viewModel.adapter.context,
                                        viewModel.adapter.context
                                            .resources.getString(R.string.enable_storage_permission)
                                    )
                                }

                            }
                        }
                    } else {
                        appUtils.showToast(
                            viewModel.adapter.context,
                            viewModel.adapter.context.resources.getString(R.string.kindly_signup_or_login)
                        )
                    }


                }
            }
            // The close button here and the card in case 1 both play the item's video through the
            // view holder, and the item passed on may be null.
            2 -> {
                if (viewModel != null) {
                    viewModel.playVideo(RightImage)
                }
            }
            1 -> {
                if (viewModel != null) {
                    viewModel.playVideo(RightImage)
                }
            }
            4 -> {
                // delete the downloaded session files
                if (viewModel != null) {
                    // The item id names the file in each of three folders; the paths are fixed
                    // under /sdcard and follow the same shared/media and shared/pictures layout as
                    // the downloads above, plus a gif folder that this class never writes.
                    val rightImageId: String = RightImage!!.id!!
                    val mediaPath = "/sdcard/Android/data/com.garnero.app/files/shared/media/$rightImageId"
                    val picturePath = "/sdcard/Android/data/com.garnero.app/files/shared/pictures/$rightImageId"
                    val gifPath = "/sdcard/Android/data/com.garnero.app/files/shared/gif/$rightImageId"

                    val videoFilePath = File(mediaPath)
                    val imageFilePath = File(picturePath)
                    val gifFilePath = File(gifPath)

                    // Each file is deleted only if it exists, and a failed delete is not reported,
                    // so the row resets below either way.
                    if (videoFilePath.exists()){
                        videoFilePath.delete()
                    }
                    if (imageFilePath.exists()){
                        imageFilePath.delete()
                    }
                    if (gifFilePath.exists()){
                        gifFilePath.delete()
                    }

                    // Resets the row to the not-downloaded state: titleText, which triggers this
                    // delete case, is hidden, the progress bar is hidden, and the download icon
                    // and label are shown again.
                    viewModel.binding.titleText.visibility = View.GONE
                    viewModel.binding.progressBar.visibility = View.INVISIBLE
                    viewModel.binding.imageView.visibility = View.VISIBLE
                    viewModel.binding.imageView.setImageResource(R.drawable.ic_download)
                    viewModel.binding.subtitleText.text =
                        viewModel.adapter.context.resources.getString(R.string.download)
                }

            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // downloadIcon and progress_circular are found by view id into slots 9 and 10 of the
            // binding array, which the constructor passes to RightImageBinding as an
            // AppCompatImageView and a ProgressBar.
            sViewsWithIds.put(R.id.downloadIcon, 9)
            sViewsWithIds.put(R.id.progress_circular, 10)
        }
    }
}
