/*
 * Caches program details as Gson JSON strings in a local database and calls the network only when
 * no cached row exists. getProgram reads the row through getProgramAndUpdateTimestamp, or posts id
 * and userid to the API and stores the body it gets back. The two bookmark methods parse the
 * stored JSON, change one flag, and write the whole row back. They do nothing when the program is
 * not cached. cleanTable empties the table once it grows past 25 rows.
 */
package app.repository

import app.api.ApiClient
import app.util.Resource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garnero.app.localstorage.LocalDatabase
import com.garnero.app.model.ProgramDbModel
import com.garnero.app.model.ProgramDetailsDataClass
import org.json.JSONException
import retrofit2.Response
import java.io.IOException

class ProgramRepository(
    val db: LocalDatabase
) {

    /**
     * Returns Success with cached or fetched details, and Error otherwise. Exceptions other than
     * IOException are not caught here and reach the caller.
     */
    suspend fun getProgram(program_id: String, user_id: String): Resource<ProgramDetailsDataClass?> {

        val response = db.programDao().getProgramAndUpdateTimestamp(program_id)

        val gson = Gson()
        if (response != null) {
            // Cached copy found, serve it without hitting the network
            val session_data: ProgramDetailsDataClass =
                gson.fromJson(response.programData, ProgramDetailsDataClass::class.java)

            return Resource.Success(session_data)
        } else {

            val jsonBuilder = JsonObject()
            try {
                jsonBuilder.addProperty("id", program_id)
                jsonBuilder.addProperty("userid", user_id)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                val response: Response<ProgramDetailsDataClass> =
                    ApiClient.createApi().getProgramDetails(jsonBuilder)

                // A failed status and an empty body both produce Error with response.message(), so
                // callers cannot tell them apart.
                if (!response.isSuccessful) {
                    return Resource.Error(response.message())
                } else if (response.body() == null) {
                    return Resource.Error(response.message())

                } else {
                    val session_details_data_class_from_network =
                        response.body()

                    // Store the fetched program so later lookups use the cache
                    val json_string_from_network = gson.toJson(session_details_data_class_from_network)
                    val programDbModel = ProgramDbModel(
                        program_id,
                        json_string_from_network
                    )
                    // The row is keyed by program_id, so the bookmark methods below can find and
                    // rewrite it.
                    db.programDao().insertWithTimestamps(programDbModel)
                    return Resource.Success(session_details_data_class_from_network)
                }
            } catch (e: IOException) {
                // Network failures give an Error with an empty message, and nothing is cached.
                return Resource.Error("")
            }
        }
    }

    suspend fun updateProgramBookmark(program_id: String, bookmark:Boolean){

        val response = db.programDao().getProgram(program_id)

        val gson = Gson()
        if (response != null) {
            val session_data: ProgramDetailsDataClass =
                gson.fromJson(response?.programData, ProgramDetailsDataClass::class.java)

            // Only the cached copy changes and nothing is sent to the server. Later getProgram
            // calls return this flag from the cache.
            session_data.isBookmarked = bookmark
            val json = gson.toJson(session_data)
            response.programData = json
            db.programDao().insertWithTimestamps(response)
        }

    }

    suspend fun updateSessionBookmark(progrma_id:String, session_ig:String, bookmark:Boolean){
        val response = db.programDao().getProgram(progrma_id)

        val gson = Gson()
        if (response != null) {
            val session_data: ProgramDetailsDataClass =
                gson.fromJson(response?.programData, ProgramDetailsDataClass::class.java)

            val sessions = session_data.sessions
            // When sessions is null or empty, nothing is written back.
            if(sessions !=null && sessions.isNotEmpty()){

                // Only the first session with a matching id changes. If none matches, the JSON is
                // still re-serialized and saved.
                for(session in sessions){
                    if(session.id==session_ig){
                        session.isBookmarked = bookmark
                        break
                    }

                }

                val json = gson.toJson(session_data)
                response.programData = json
                db.programDao().insertWithTimestamps(response)

            }

        }


    }

    suspend fun cleanTable(){
        val count = db.programDao().count2()

        // A count of 25 keeps every row, while 26 deletes all of them, not only the oldest. After
        // that, every getProgram call goes to the network.
        if (count > 25) {
            db.programDao().clearAll()
        }
    }
}
