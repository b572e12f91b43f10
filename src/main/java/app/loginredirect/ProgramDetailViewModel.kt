package app.loginredirect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProgramRepository
import app.util.Resource
import com.garnero.app.model.ProgramDetailsDataClass
import kotlinx.coroutines.launch

/** View model for [DetailsActivity] */
class ProgramDetailViewModel constructor(private val programRepository: ProgramRepository) :
    ViewModel() {
    /**
     * Loading is posted before the repository result, so observers always see Loading first for
     * each request.
     */
    var programDetail = MutableLiveData<Resource<ProgramDetailsDataClass?>>()

    /** Delete all rows of the table. */
    fun nukeProgramTable() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the delete is dropped if the view model is cleared before
            // it finishes.
            programRepository.db.programDao().deleteAll()
        }
    }

    /** Housekeeping of the table.
     * @see [nukeProgramTable] */
    private fun cleanProgramTable() {
        viewModelScope.launch {
            // This launches its own coroutine; the caller does not wait for the cleanup to finish.
            programRepository.cleanTable()
        }
    }

    /** Delete a particular program row with the given [programId] */
    fun deleteProgram(programId: String) {
        viewModelScope.launch {
            programRepository.db.programDao().deleteProgram(programId)
        }
    }

    /** Get the details of a program
     * @param programId of the program
     * @param session of the program
     * Result is stored in [programDetail]*/
    fun getProgramDetail(programId: String, session: String) {
        viewModelScope.launch {
            programDetail.value = Resource.Loading()
            // cleanProgramTable runs only after the result is assigned, so the table is cleaned
            // after the fetch rather than before it.
            programDetail.value = programRepository.getProgram(programId, session)
            // clean up the rows of the Database
            cleanProgramTable()
        }
    }

    /** @param programId of a program
     * set/reset the bookmark state of an entire program */
    fun updateProgramBookmark(programId: String, bookmark: Boolean) {
        viewModelScope.launch {
            // The result is not reported back; observers of programDetail are not updated by this
            // call.
            programRepository.updateProgramBookmark(programId, bookmark)
        }
    }

    /** @param programId of the program
     * @param sessionId of the session
     * set/reset the bookmark state of a session */
    fun updateSessionBookmark(programId: String, sessionId: String, bookmark: Boolean) {
        viewModelScope.launch {
            programRepository.updateSessionBookmark(programId, sessionId, bookmark)
        }
    }
}
