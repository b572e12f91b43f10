/*
 * Reads and writes cached program records in the `programs` table. Each record is keyed by the
 * program_id text column and holds program_data text and created and modified timestamps. Write
 * methods acquire a compiled statement, run it in a transaction through CoroutinesRoom.execute and
 * then release it. getProgram and count2 run pooled queries outside a transaction. insert resolves
 * with the new rowid, getProgram with one row or null and count2 with the row count; the remaining
 * methods resolve with Unit.
 */
package app.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.garnero.app.model.ProgramDbModel;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ProgramDaoImpl extends ProgramDao {
    public final RoomDatabase __db;

    /**
     * The migration makes program_id the primary key, so inserting an existing id replaces that
     * row; re-saving program "a" overwrites its data and both timestamps.
     */
    public final EntityInsertionAdapter<ProgramDbModel> __insertionAdapterOfProgramDbModel;

    public final SharedSQLiteStatement __preparedStmtOfUpdateModifiedAt;

    /**
     * Its SQL has no WHERE clause and is the same as the deleteAll statement's, so clearAll
     * empties the whole table.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProgramDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProgramDbModel = new EntityInsertionAdapter<ProgramDbModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `programs` (`program_id`,`program_data`,`created_at`,`modified_at`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramDbModel value) {
                // A null id or null data binds NULL. The migration declares both columns NOT NULL
                // with no default, so under OR REPLACE such a row is aborted and the insert throws
                // instead of storing it.
                if (value.getProgramId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getProgramId());
                }
                if (value.getProgramData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProgramData());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    // Timestamps are bound as longs and may be NULL, which the migration's columns
                    // allow.
                    stmt.bindLong(3, value.getCreatedAt());
                }
                if (value.getModifiedAt() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getModifiedAt());
                }
            }
        };
        this.__preparedStmtOfUpdateModifiedAt = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update programs set modified_at = ? where program_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from programs";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from programs where program_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from programs";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final ProgramDbModel programDbModel, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Returns the SQLite rowid of the written row. With a TEXT primary key the
                    // rowid is separate from program_id, and after a replace it can differ from
                    // the old row's rowid.
                    final long _result = __insertionAdapterOfProgramDbModel.insertAndReturnId(programDbModel);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Ending the transaction without setTransactionSuccessful rolls the insert
                    // back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTimestamp(final String programId, final long timestamp,
                                  final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedAt.acquire();
                // Placeholder 1 is the new modified_at and placeholder 2 the program_id, in the
                // order the SQL uses them. For example, ("a", 1000) sets modified_at to 1000 on
                // row "a" only.
                _stmt.bindLong(1, timestamp);
                if (programId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, programId);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // A program_id that matches no row updates nothing and raises no error. A null
                    // id never matches, because `= NULL` is not true in SQL.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Returned after the transaction ends, on success or failure, so the next call
                    // can reuse it.
                    __preparedStmtOfUpdateModifiedAt.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Deletes every row, as deleteAll does.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteOldest.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteProgram(final String programId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
                // Same null handling as updateTimestamp: a null id binds NULL and removes no row.
                if (programId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, programId);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByProgramId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getProgram(final String programId,
                             final Continuation<? super ProgramDbModel> continuation) {
        // program_id is the primary key, so at most one row matches and only the first row is
        // read.
        final String _sql = "Select * from programs where program_id = ?";
        // The pooled statement is bound here, before execute, and released in the callable's
        // finally after the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (programId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, programId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag keeps this read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProgramDbModel>() {
            @Override
            public ProgramDbModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                    final int _cursorIndexOfProgramData = CursorUtil.getColumnIndexOrThrow(_cursor, "program_data");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
                    final ProgramDbModel _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                        }
                        final String _tmpProgramData;
                        if (_cursor.isNull(_cursorIndexOfProgramData)) {
                            _tmpProgramData = null;
                        } else {
                            _tmpProgramData = _cursor.getString(_cursorIndexOfProgramData);
                        }
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Long _tmpModifiedAt;
                        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                            _tmpModifiedAt = null;
                        } else {
                            _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
                        }
                        _result = new ProgramDbModel(_tmpProgramId, _tmpProgramData, _tmpCreatedAt, _tmpModifiedAt);
                    } else {
                        // When no row matches, the continuation resolves with null instead of
                        // throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object count2(final Continuation<? super Integer> continuation) {
        // count(*) yields one row holding the number of programs: three cached programs resolve to
        // 3, and an empty table resolves to 0, not null.
        final String _sql = "select count(*) from programs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
