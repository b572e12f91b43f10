/*
 * Binds one book-trainer session row. It copies duration, thumbnail, description and name from the
 * bound RightImageData into four views. Clicks on four other views go through ItemClickListener
 * into onItemClick, each with a numeric source id. Setters for data and handler OR a bit into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under a lock
 * and updates only what they mark. Clicks read data and handler when they happen, so they do
 * nothing before setHandler. The download and delete branches change the row's progress, icon and
 * label through the handler's binding, and either enqueue DownloadManager requests or remove local
 * files named by the item id.
 */
package app.databinding

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.BindingAdapters
import app.trainer.adapter.BookTrainerSessionAdapter
import app.ui.click.ItemClickListener
import app.util.AppUtils
import app.util.SharedPrefUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.garnero.app.R
import com.garnero.app.model.BookTrainerDataClass
import java.io.File
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Receives the view array built by mapBindings; each index is cast to the view type the superclass
 * expects, and slot 0, the root ConstraintLayout, is taken in init instead.
 */
open class BookTrainerSessionBindingImpl private constructor(
   component: DataBindingComponent?,
   mView: View,
   bindings: Array<Any?>

) : BookTrainerSessionBinding(
    component,
    mView,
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
     * The array has 11 slots (indices 0 to 10); sViewsWithIds supplies slots 9 and 10, which are
     * found by view id.
     */
    constructor(component: DataBindingComponent?, mView: View) :
            this(component, mView, ViewDataBinding.mapBindings(component, mView, 11, null, sViewsWithIds))

    // 1: data changed, 2: handler changed, 4: full rebind
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    /**
     * Each listener below wraps this binding with a fixed source id, so one onItemClick serves all
     * four views: View is 2, Download 3, Open 1, Delete 4.
     */
    val mBindingView: View.OnClickListener
    val mBindingDownload: View.OnClickListener
    val mBindingOpen: View.OnClickListener
    val mBindingDelete: View.OnClickListener

    /**
     * Clears the tags on the bound views and tags the root with this binding. It then sets only
     * the full-rebind bit 4, so the first executeBindings both attaches the listeners and fills
     * the text and image views.
     */
    init {
        mCardView.setTag(null)
        mTitle.setTag(null)
        mSubtitle.setTag(null)
        mButton.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        mLabel.setTag(null)
        mIcon.setTag(null)
        mDetail.setTag(null)
        mFooter.setTag(null)
        mView.setTag(R.id.dataBinding, this)
        mBindingView = ItemClickListener(this, 2)
        mBindingDownload = ItemClickListener(this, 3)
        mBindingOpen = ItemClickListener(this, 1)
        mBindingDelete = ItemClickListener(this, 4)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    // Click ids: 1 card, 2 button, 3 download, 4 delete
    final override fun onItemClick(sourceId: Int, view: View) {
        // Every branch reads mData and mHandler at click time; a null handler turns the click into
        // a no-op.
        when (sourceId) {
            1 -> {
                val data = mData
                val handler = mHandler
                if (handler != null) {
                    handler.playMedia(data)
                }
            }
            // Id 2 behaves exactly like id 1: both pass the current data, which may be null, to
            // playMedia.
            2 -> {
                val data = mData
                val handler = mHandler
                if (handler != null) {
                    handler.playMedia(data)
                }
            }
            3 -> {
                val data = mData
                val handler = mHandler
                if (handler != null) {
                    // From here on the data is required; with a handler set and mData null, the !!
                    // throws.
                    val bookTrainerDataClass = data!!
                    val adapter = handler.adapter
                    val message: String
                    if (SharedPrefUtils.loadSharedPrefData(adapter.context).userId.toString().isNotEmpty()) {
                        // A locked item, or a row whose subtitle already reads "Downloaded",
                        // ignores the tap and shows no toast.
                        if (bookTrainerDataClass.isLocked!! || handler.binding.mSubtitle.text == "Downloaded") {
                            return
                        }
                        // The download goes ahead for any permission result other than denied; a
                        // denial falls through to the permission message.
                        if (adapter.context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) {
                            // AppUtils.downloadingId works as one shared download slot. A new
                            // download starts only while it is empty; otherwise the user gets the
                            // wait toast and nothing is queued.
                            if (AppUtils.downloadingId!!.isEmpty()) {
                                // The adapter's receiver is registered for system
                                // DOWNLOAD_COMPLETE broadcasts before the two requests below are
                                // enqueued.
                                adapter.context.registerReceiver(
                                    adapter.broadcastReceiver,
                                    IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
                                )
                                // Hide the download icon, show the spinner and label the row as
                                // downloading.
                                handler.binding.mImage.visibility = View.INVISIBLE
                                handler.binding.mProgress.visibility = View.VISIBLE
                                handler.binding.mSubtitle.text = adapter.context.resources.getString(R.string.downloading)
                                AppUtils.showToast(
                                    adapter.context,
                                    adapter.context.resources.getString(R.string.kindly_wait_until)
                                )
                                // Record which adapter started the download and fill the slot with
                                // this item's id, so later taps on any row see a non-empty
                                // downloadingId.
                                AppUtils.trainerDownloadSource = "BookTrainerSessionAdapter"
                                AppUtils.downloadingId = bookTrainerDataClass.id.toString()

                                // Thumbnail image
                                val imageUrl = bookTrainerDataClass.thumbnail.toString()
                                val imageId = bookTrainerDataClass.id!!
                                // The Request setters return the same object, so configuring
                                // configuredImageRequest also configures imageRequest, which is
                                // the one enqueued.
                                val imageRequest = DownloadManager.Request(Uri.parse(imageUrl))
                                val configuredImageRequest = imageRequest
                                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                                    .setAllowedOverRoaming(false)
                                // On API 29 and later the file goes to the app's external files
                                // dir under shared/pictures/<id>. Older versions use the
                                // public-dir call, with a directory that spells out the same
                                // package path.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    configuredImageRequest.setDestinationInExternalFilesDir(
                                        adapter.context, "shared", "/pictures/" + imageId
                                    )
                                } else {
                                    configuredImageRequest.setDestinationInExternalPublicDir(
                                        "/Android/data/com.garnero.app/files/shared/pictures/", imageId
                                    )
                                }
                                (adapter.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                                    .enqueue(imageRequest)

                                // Video
                                val videoUrl = bookTrainerDataClass.video_url.toString()
                                // The video follows the same rules as the thumbnail but is stored
                                // under shared/media/<id>. The two requests are enqueued
                                // separately, one after the other.
                                val videoId = bookTrainerDataClass.id!!
                                val videoRequest: DownloadManager.Request
                                if (Build.VERSION.SDK_INT >= 29) {
                                    videoRequest = DownloadManager.Request(Uri.parse(videoUrl))
                                    videoRequest
                                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                                        .setAllowedOverRoaming(false)
                                        .setDestinationInExternalFilesDir(adapter.context, "shared", "/media/" + videoId)
                                } else {
                                    videoRequest = DownloadManager.Request(Uri.parse(videoUrl))
                                    videoRequest
                                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                                        .setAllowedOverRoaming(false)
                                        .setDestinationInExternalPublicDir(
                                            "/Android/data/com.garnero.app/files/shared/media/", videoId
                                        )
                                }
                                (adapter.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                                    .enqueue(videoRequest)
                                // Both downloads are queued, so return before the shared toast at
                                // the end.
                                return
                            }
                            AppUtils.showToast(
                                adapter.context,
                                adapter.context.resources.getString(R.string.kindly_wait)
                            )
                            return
                        }
                        // Permission denied: the message goes to the single showToast below, which
                        // the signed-out case also uses.
                        message = adapter.context.resources.getString(R.string.enable_storage_permission)
                    } else {
                        message = adapter.context.resources.getString(R.string.kindly_signup_or_login)
                    }
                    AppUtils.showToast(adapter.context, message)
                }
            }
            // Delete removes any media, picture and gif file named by the item id under fixed
            // /sdcard paths, then puts the row back into its not-downloaded look.
            4 -> {
                val data = mData
                val handler = mHandler
                if (handler != null) {
                    val id = data!!.id!!
                    val mediaFile = File("/sdcard/Android/data/com.garnero.app/files/shared/media/" + id)
                    val pictureFile = File("/sdcard/Android/data/com.garnero.app/files/shared/pictures/" + id)
                    val gifFile = File("/sdcard/Android/data/com.garnero.app/files/shared/gif/" + id)
                    if (mediaFile.exists()) {
                        mediaFile.delete()
                    }
                    if (pictureFile.exists()) {
                        pictureFile.delete()
                    }
                    if (gifFile.exists()) {
                        gifFile.delete()
                    }
                    // Hide the delete control and spinner, then show the download icon and the
                    // Download label again.
                    handler.binding.mTitle.visibility = View.GONE
                    handler.binding.mProgress.visibility = View.INVISIBLE
                    handler.binding.mImage.visibility = View.VISIBLE
                    handler.binding.mImage.setImageResource(R.drawable.ic_download)
                    handler.binding.mSubtitle.text = handler.adapter.context.resources.getString(R.string.download)
                }
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so a bit set by a setter during this run is
     * kept for the next rebind. Example: after only setData the flags are 1. Then 1 and 5 is
     * non-zero, so the text and image views refresh, while 1 and 4 is zero, so the listeners are
     * not reassigned.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mDataImageThumbnail: String?
        val mLabelTitle: String?
        val mDetailDescription: String?
        val mFooterName: String?

        val mData: BookTrainerDataClass.RightImageData? = mData

        // 0x5 covers data changed (1) and full rebind (4). A handler change alone (2) updates no
        // view, because the handler is read only at click time.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (mData != null) {
                // read data.duration
                mLabelTitle = mData.duration
                // read data.thumbnail
                mDataImageThumbnail = mData.thumbnail
                // read data.description
                mDetailDescription = mData.description
                // read data.name
                mFooterName = mData.name
            } else {
                // Null data clears all four views on the next pass.
                mLabelTitle =null
                mDataImageThumbnail =null
                mDetailDescription =null
                mFooterName =null
            }


        }
        else {
            mLabelTitle =null
            mDataImageThumbnail =null
            mDetailDescription =null
            mFooterName =null

        }
        // Bit 4 is set only in init, so the listeners are attached once and never change.
        if ((dirtyFlags and 0x4L) != 0L) {


            this.mCardView.setOnClickListener(mBindingOpen);
            this.mTitle.setOnClickListener(mBindingDelete);
            this.mSubtitle.setOnClickListener(mBindingDownload);
            this.mButton.setOnClickListener(mBindingView);
        }
        // loadImage receives the thumbnail string as is, including null when there is no data.
        if ((dirtyFlags and 0x5L) != 0L) {

            TextViewBindingAdapter.setText(this.mLabel, mLabelTitle)
            BindingAdapters.loadImage(this.mIcon, mDataImageThumbnail)
            TextViewBindingAdapter.setText(this.mDetail, mDetailDescription)
            TextViewBindingAdapter.setText(this.mFooter, mFooterName)
        }
    }



    /**
     * Any bit still set, including one set by a setter after executeBindings cleared the flags,
     * means the views are out of date.
     */
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Stores the data, marks bit 1, notifies observers with property id 44 and schedules a rebind;
     * the views change later in executeBindings, not here.
     */
    override fun setData(mData: BookTrainerDataClass.RightImageData?) {
        this.mData = mData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    /**
     * Bit 2 triggers no view update in executeBindings; the new handler takes effect on the next
     * click.
     */
    override fun setHandler(mHandler: BookTrainerSessionAdapter.SessionViewHolder?) {
        this.mHandler = mHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    /**
     * Maps downloadIcon and progress_circular to slots 9 and 10, which the constructor casts to
     * AppCompatImageView and ProgressBar.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.downloadIcon, 9)
            sViewsWithIds.put(R.id.progress_circular, 10)
        }
    }
    
}
