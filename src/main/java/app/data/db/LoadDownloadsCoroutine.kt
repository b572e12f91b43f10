/*
 * Returns every stored download record from the view model's repository DAO, unchanged.
 */
package app.data.db

import com.garnero.app.model.UserDownloads

class LoadDownloadsCoroutine(private val viewModel: DownloadsViewModel) {
    suspend fun run(): List<UserDownloads> {
        return viewModel.repository.dao.getAll()
    }
}
