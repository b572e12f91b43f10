/*
 * Keeps an in-memory map from request URI to the latest Download. The map is filled from the
 * manager's download index at construction and then kept current by a listener registered on the
 * DownloadManager. Each change is forwarded to every registered DownloadListener. On state 3, the
 * AppUtils.currentDownload record is saved to the local database and shared download fields in
 * AppUtils are reset. On failure, those fields and currentDownload are cleared.
 */
package app.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.garnero.app.localstorage.LocalDatabase
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Log
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Tracks offline downloads.  */
class DownloadTracker(
    context: Context,
    httpDataSourceFactory: HttpDataSource.Factory,
    downloadManager: DownloadManager
) {
    /** Listens for changes in the tracked downloads.  */
    interface DownloadListener {
        /** Called when the tracked downloads changed.  */
        fun onDownloadUpdated(download: Download)
    }

    /**
     * The database coroutine launched from the listener uses this application context, not the
     * context passed in.
     */
    private val appContext: Context = context.applicationContext
    private val httpDataSourceFactory: HttpDataSource.Factory
    private val downloadManager: DownloadManager
    private val downloadIndex: DownloadIndex
    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners during a callback.
     * Adding the same listener twice keeps one entry.
     */
    val listeners = CopyOnWriteArraySet<DownloadListener>()

    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }
    /**
     * This is keyed by request URI, so a later change for the same URI replaces the earlier entry.
     * It must stay above the init block, because initializers run in textual order and
     * loadDownloads writes into it.
     */
    private val downloads = HashMap<Uri, Download>()

    inner class DownloadManagerListener : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // The map is updated before listeners are told, so a listener reading tracker state
            // sees the new download.
            downloads[download.request.uri] = download
            for (listener in listeners) {
                listener.onDownloadUpdated(download)
            }
            if (download.state == 3) {
                // Copying the record to a local means the coroutine inserts the record captured
                // here, even if AppUtils.currentDownload changes before the coroutine runs.
                val currentDownload = AppUtils.currentDownload
                if (currentDownload != null) {
                    try {
                        GlobalScope.launch(Dispatchers.Main) {
                            val offlineDao = LocalDatabase.getAppDatabase(appContext).downloadsDao()
                            offlineDao.insert(currentDownload)
                        }
                    } catch (e: Exception) {
                        println("EXCEPTION : " + e.message)
                    }
                }
                // Unlike the failure branch below, this branch leaves AppUtils.currentDownload as
                // it is.
                AppUtils.shareUri = null
                AppUtils.downloadingId = ""
                AppUtils.trainerDownloadSource = ""
            }
            // A failed download releases the single-download lock too, also while no screen
            // listens.
            if (download.state == Download.STATE_FAILED) {
                AppUtils.currentDownload = null
                AppUtils.shareUri = null
                AppUtils.downloadingId = ""
                AppUtils.trainerDownloadSource = ""
            }
        }
    }

    init {
        this.httpDataSourceFactory = httpDataSourceFactory
        this.downloadManager = downloadManager
        downloadIndex = downloadManager.downloadIndex
        // The listener is registered before the index is read, so changes arriving during loading
        // also reach the map.
        downloadManager.addListener(DownloadManagerListener())
        loadDownloads()
    }

    private fun loadDownloads() {
        try {
            // The cursor is closed by use. On an IOException, the map keeps whatever rows were
            // read before it.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    downloads[download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            Log.e("DownloadTracker", "Failed to query downloads", e)
        }
    }
}
