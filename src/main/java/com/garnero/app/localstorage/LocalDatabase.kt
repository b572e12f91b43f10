/*
 * Declares the Room database with its two DAOs and hands out one shared instance. getAppDatabase
 * builds it on first use from the application context, so the singleton keeps no activity alive.
 * It also registers the migration that brings older files up to version 3.
 */
package com.garnero.app.localstorage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.db.DownloadsDao
import app.data.db.ProgramDao
import app.data.db.ProgramsTableMigration
import com.garnero.app.model.ProgramDbModel
import com.garnero.app.model.UserDownloads

/**
 * The app's Room database "downloads.db": the `video` table of downloads and the `programs`
 * cache of program details (added in version 3 by ProgramsTableMigration).
 */
@Database(entities = [UserDownloads::class, ProgramDbModel::class], version = 3, exportSchema = false)
abstract class LocalDatabase : RoomDatabase() {

    abstract fun downloadsDao(): DownloadsDao

    abstract fun programDao(): ProgramDao

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: LocalDatabase? = null

        /** Builds the database once and keeps it in [INSTANCE]. */
        @JvmStatic
        fun getAppDatabase(context: Context): LocalDatabase {
            // Double-checked locking: the @Volatile field is read first without a lock and read
            // again inside it, so two threads racing on first use still build only one database.
            return INSTANCE ?: synchronized(LocalDatabase::class) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocalDatabase::class.java,
                    "downloads.db"
                )
                    .addMigrations(ProgramsTableMigration())
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
