package app.loginredirect

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.DownloadHelper
import app.util.downloadProgressFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Player UI model for showing the download percentage. */
class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    val progress = MutableLiveData<Float>()
    private var scope: CoroutineScope? = null

    /** @param uri uri for which download percentage is to be calculated. */
    fun startFlow(uri: Uri) {
        // Cancelling the previous scope stops the earlier uri's collector before a new one starts,
        // so only one flow writes progress.
        scope?.cancel()
        val supervisorJob = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Main + supervisorJob).also {
            it.launch {
                // download progress only needed while downloading..
                // so we first get the current download of this uri..

                val download = DownloadHelper.downloadManager.currentDownloads
                    .firstOrNull { current -> current.request.uri == uri }

                // When the uri has no current download, the starting percentage passed in is null.
                val flow = downloadProgressFlow(download?.percentDownloaded, uri)

                // Collection runs on the main dispatcher, so setting value directly is allowed.
                flow.collect { value ->
                    progress.value = value
                }

            }
        }
    }

    /**
     * Safe to call before startFlow; a null scope is skipped.
     */
    fun cancelFlow() {
        // the scope is not tied to the view model's lifecycle,
        // so it has to be cancelled manually.
        scope?.cancel()
    }
}
