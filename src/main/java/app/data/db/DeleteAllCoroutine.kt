/*
 * Removes all stored entries by calling deleteAll on the view model's repository DAO.
 */
package app.data.db

class DeleteAllCoroutine(private val viewModel: DownloadsViewModel) {
    suspend fun run() {
        viewModel.repository.dao.deleteAll()
    }
}
