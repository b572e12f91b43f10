/*
 * Polls DownloadHelper.downloadManager once a second for the current download whose request URI
 * matches. It emits that download's percentage into a callback flow, and closes the flow once no
 * matching current download remains.
 */
package app.util

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ProducerScope<Float?>.progressDownloadCoroutine(
    progressCallback: Ref.ObjectRef<Float?>,
    uri: Uri
) {
    // A null start emits nothing and closes at once. With start 0f, a poll finding 42.5 emits
    // 42.5. A later poll finding no match emits null, then ends the loop.
    while (progressCallback.element != null) {
        progressCallback.element = DownloadHelper.downloadManager.currentDownloads.find {
            it.request.uri == uri
        }?.percentDownloaded
        trySend(progressCallback.element)
        withContext(Dispatchers.IO) {
            delay(1000)
        }
    }
    close()
    awaitClose {
        close()
    }
}

/** The download percentage of [uri], polled while it downloads, starting from [start] (null: not downloading). */
fun downloadProgressFlow(start: Float?, uri: Uri): Flow<Float?> = callbackFlow {
    progressDownloadCoroutine(Ref.ObjectRef<Float?>().apply { element = start }, uri)
}
