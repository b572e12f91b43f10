/*
 * Loads the downloads list on the IO dispatcher through LoadDownloadsCoroutine, then posts it to
 * the view model's userDownloads LiveData.
 */
package app.data.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FetchDownloadsCoroutine(private val viewModel: DownloadsViewModel) {
    suspend fun run() {
        coroutineScope {
            val userDownloadFromDb = async (Dispatchers.IO) {
                val loadDataCoroutine = LoadDownloadsCoroutine(viewModel)
                loadDataCoroutine.run()
            }
            // await rethrows any load failure and skips the post; postValue lets this run off the
            // main thread.
            viewModel.userDownloads.postValue(userDownloadFromDb.await())
        }
    }
}
