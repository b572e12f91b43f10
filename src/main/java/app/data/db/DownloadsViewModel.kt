package app.data.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnero.app.model.UserDownloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the downloads list for the UI, and starts loading it as soon as the model is created.
 */
class DownloadsViewModel(val repository: DownloadsRepository) : ViewModel() {
    val userDownloads = MutableLiveData<List<UserDownloads>>()

    // Launching a new coroutine to delete the data in a non-blocking way
    fun delete(id: Int) = viewModelScope.launch {
        repository.dao.deleteByProgramId(id)
    }

    // Launching a new coroutine to load the data in a non-blocking way
    fun fetchUserDownloadData() = viewModelScope.launch {
        try {
            // The load runs in GlobalScope, so it is not cancelled when the ViewModel clears. This
            // try only catches errors thrown while launching, not ones from the load.
            GlobalScope.launch(Dispatchers.Main) {
                FetchDownloadsCoroutine(this@DownloadsViewModel).run()
            }
        } catch (e: Exception) {
            println("EXCEPTION : " + e.message)
        }
    }

    init {
        fetchUserDownloadData()
    }
}
