/*
 * Describes one row of the Room table "video", holding a user's downloaded program session with
 * its file paths, share link, type and audio or premium flags.
 */
package com.garnero.app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting an id of 0 makes Room assign the next key. Every column except id
 * is nullable.
 */
@Entity(tableName = "video")
data class UserDownloads(
    @PrimaryKey(autoGenerate = true)
    var id: Int,

    @ColumnInfo var programId: Int?,

    @ColumnInfo val userId: String?,

    @ColumnInfo val programName: String?,

    @ColumnInfo val programSession: String?,

    @ColumnInfo val videoPath: String?,

    @ColumnInfo val imagePath: String?,

    @ColumnInfo val gifPath: String?,

    @ColumnInfo val shareLink: String?,

    @ColumnInfo val type: String?,

    @ColumnInfo val isAudio: Boolean?,

    @ColumnInfo val isPremium: Boolean?
)
