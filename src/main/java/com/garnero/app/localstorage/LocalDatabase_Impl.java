/*
 * Supplies Room with everything LocalDatabase leaves abstract. createOpenHelper wraps table
 * creation, schema validation and callback dispatch in a RoomOpenHelper for version 3.
 * createInvalidationTracker names the tables to watch, clearAllTables empties both tables, and the
 * DAO getters create each DAO once and reuse it. The identity hash written in createAllTables is
 * the same one passed to RoomOpenHelper, which lets Room tell whether a stored file matches this
 * schema.
 */
package com.garnero.app.localstorage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.DownloadsDao;
import app.data.db.DownloadsDaoImpl;
import app.data.db.ProgramDao;
import app.data.db.ProgramDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The implementation Room looks up by name ("LocalDatabase_Impl") for LocalDatabase, written as its
 * annotation processor would write it: the schema of version 3 (tables `video` and `programs`,
 * the same DDL as ProgramsTableMigration) and the two DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
    // Volatile, so the unlocked read in downloadsDao sees a fully built DAO once another thread
    // has set it.
    private volatile DownloadsDao _downloadsDao;

    private volatile ProgramDao _programDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 given to the delegate is the schema version and must equal the version declared on
        // LocalDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs when the file is first created, and IF NOT EXISTS keeps a repeated call
                // from failing. Because id is AUTOINCREMENT, SQLite never reuses the id of a
                // deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `programId` INTEGER, `userId` TEXT, `programName` TEXT, `programSession` TEXT, `videoPath` TEXT, `imagePath` TEXT, `gifPath` TEXT, `shareLink` TEXT, `type` TEXT, `isAudio` INTEGER, `isPremium` INTEGER)");
                // program_id is the text primary key, so at most one cached row exists per
                // program.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`program_id` TEXT NOT NULL, `program_data` TEXT NOT NULL, `created_at` INTEGER, `modified_at` INTEGER, PRIMARY KEY(`program_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the one passed to RoomOpenHelper below; if the two
                // differ when the file is opened, Room treats the file as having another schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9c5191ca3d9f932c7d7d7a016f0875f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called when Room rebuilds the file from scratch; after both tables are dropped,
                // each registered callback receives onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `video`");
                _db.execSQL("DROP TABLE IF EXISTS `programs`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored in the base class and the invalidation tracker is
                // set up on it before the callbacks run, so the callbacks can already use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Validation builds the expected description of each table column by column (name,
                // type, not-null, primary-key position) and compares it with what SQLite reports;
                // on a mismatch the message names the entity and shows both descriptions.
                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(12);
                // Only id is NOT NULL, with primary-key position 1; every other column allows
                // null.
                _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("programId", new TableInfo.Column("programId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("programName", new TableInfo.Column("programName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("programSession", new TableInfo.Column("programSession", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("gifPath", new TableInfo.Column("gifPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isAudio", new TableInfo.Column("isAudio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingVideo = TableInfo.read(_db, "video");
                if (!_infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video(com.garnero.app.model.UserDownloads).\n"
                            + " Expected:\n" + _infoVideo + "\n"
                            + " Found:\n" + _existingVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsPrograms = new HashMap<String, TableInfo.Column>(4);
                // Both program_id and program_data are NOT NULL, matching the DDL above, but only
                // program_id is part of the key.
                _columnsPrograms.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrograms.put("program_data", new TableInfo.Column("program_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrograms.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrograms.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoPrograms = new TableInfo("programs", _columnsPrograms, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingPrograms = TableInfo.read(_db, "programs");
                if (!_infoPrograms.equals(_existingPrograms)) {
                    return new RoomOpenHelper.ValidationResult(false, "programs(com.garnero.app.model.ProgramDbModel).\n"
                            + " Expected:\n" + _infoPrograms + "\n"
                            + " Found:\n" + _existingPrograms);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c9c5191ca3d9f932c7d7d7a016f0875f");
        // The file name comes from the builder in LocalDatabase ("downloads.db"), and the factory
        // in the configuration decides which SQLite helper opens it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps stay empty and only the two
        // real tables are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video", "programs");
    }

    @Override
    public void clearAllTables() {
        // This must run off the main thread, and assertNotMainThread checks that before any work
        // starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `programs`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the log into the main file
            // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, which is why
            // inTransaction is checked first.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownloadsDao downloadsDao() {
        // This fast path takes no lock once the DAO exists; the synchronized block checks again,
        // so two first callers still share one DAO.
        if (_downloadsDao != null) {
            return _downloadsDao;
        }
        synchronized (this) {
            if (_downloadsDao == null) {
                _downloadsDao = new DownloadsDaoImpl(this);
            }
            return _downloadsDao;
        }
    }

    @Override
    public ProgramDao programDao() {
        // Uses the same create-once pattern and the same lock on this database as downloadsDao.
        if (_programDao != null) {
            return _programDao;
        }
        synchronized (this) {
            if (_programDao == null) {
                _programDao = new ProgramDaoImpl(this);
            }
            return _programDao;
        }
    }
}
