/*
 * Stores one program per row, keyed by its id, with the program's details kept as a single text
 * column that can be replaced in place. The two timestamps are private nullable columns, reached
 * through explicit getters and setters.
 */
package com.garnero.app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table caching one program's details as its JSON text, keyed by program id. The
 * timestamps are set by ProgramDao.insertWithTimestamps and getProgramAndUpdateTimestamp.
 */
@Entity(tableName = "programs")
class ProgramDbModel(
    @PrimaryKey
    @ColumnInfo(name = "program_id") val programId: String,

    @ColumnInfo(name = "program_data") var programData: String,

    @ColumnInfo(name = "created_at") private var createdAt: Long?,

    @ColumnInfo(name = "modified_at") private var modifiedAt: Long?
) {
    /**
     * Leaves both timestamps null for the caller to set later.
     */
    constructor(programId: String, programData: String) : this(programId, programData, null, null)

    fun getCreatedAt(): Long? = createdAt

    fun setCreatedAt(createdAt: Long?) {
        this.createdAt = createdAt
    }

    fun getModifiedAt(): Long? = modifiedAt

    fun setModifiedAt(modifiedAt: Long?) {
        this.modifiedAt = modifiedAt
    }
}
