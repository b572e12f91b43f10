/*
 * Room DAO for the programs table, with lookup, delete and timestamp update by program_id, full
 * clears and a row count. Two concrete helpers set the timestamps before writing, or update
 * modified_at before reading a program back.
 */
package app.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garnero.app.model.ProgramDbModel

@Dao
abstract class ProgramDao {
    /**
     * REPLACE overwrites any row with a conflicting key, and the returned Long is the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(programDbModel: ProgramDbModel): Long

    @Query("SELECT * FROM programs WHERE program_id = :programId")
    abstract suspend fun getProgram(programId: String): ProgramDbModel?

    @Query("DELETE FROM programs WHERE program_id = :programId")
    abstract suspend fun deleteProgram(programId: String)

    @Query("UPDATE programs SET modified_at = :timestamp WHERE program_id = :programId")
    abstract suspend fun updateTimestamp(programId: String, timestamp: Long)

    @Query("DELETE FROM programs")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM programs")
    abstract suspend fun clearAll()

    @Query("SELECT COUNT(*) FROM programs")
    abstract suspend fun count2(): Int

    /**
     * Both timestamps come from separate clock reads, so they can differ by a millisecond.
     */
    suspend fun insertWithTimestamps(program: ProgramDbModel) {
        program.setCreatedAt(System.currentTimeMillis())
        program.setModifiedAt(System.currentTimeMillis())
        insert(program)
        // Kotlin has native support for coroutines,
        // which can be observed here. In Java using AsyncTask may be required.
    }

    /**
     * The update runs first so the returned model already carries the new modified_at; an unknown
     * id updates nothing and returns null.
     */
    suspend fun getProgramAndUpdateTimestamp(programId: String): ProgramDbModel? {
        updateTimestamp(programId, System.currentTimeMillis())
        return getProgram(programId)
    }
}
