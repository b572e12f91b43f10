/*
 * Stores and reads downloaded-item rows in the `video` table of a Room database. The constructor
 * builds one insert adapter and two shared delete statements, all tied to that database. insert,
 * deleteByProgramId and deleteAll each run one of them inside a write transaction through
 * CoroutinesRoom.execute and resolve the caller's continuation with Unit. getAll runs a blocking
 * query and maps each row back into a UserDownloads. Nullable Integer, String and Boolean fields
 * round-trip as SQL NULL, and booleans are stored as 1 or 0.
 */
package app.data.db;

import android.database.Cursor;

import com.garnero.app.model.UserDownloads;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class DownloadsDaoImpl implements DownloadsDao {
    /**
     * Every statement and transaction in this class goes through this database; the adapter and
     * shared statements are bound to it in the constructor.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<UserDownloads> __insertionAdapterOfUserDownloads;

    /**
     * Compiled once and handed out through acquire and release, so each caller must release it in
     * a finally for the next call to reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DownloadsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserDownloads = new EntityInsertionAdapter<UserDownloads>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is 0 is inserted
                // with a NULL id. Any other id, e.g. 7, is written as given, and OR REPLACE
                // replaces a row it conflicts with instead of failing.
                return "INSERT OR REPLACE INTO `video` (`id`,`programId`,`userId`,`programName`,`programSession`,`videoPath`,`imagePath`,`gifPath`,`shareLink`,`type`,`isAudio`,`isPremium`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserDownloads value) {
                // Placeholder positions follow the column list in createQuery: 1 is id, 2 is
                // programId, and so on up to 12 for isPremium. Reordering one side without the
                // other writes values into the wrong columns. The id is bound unconditionally as a
                // long, so it only becomes NULL through nullif.
                stmt.bindLong(1, value.getId());

                // Each nullable field binds SQL NULL when it is null, because unboxing a null
                // Integer for bindLong would throw NullPointerException.
                if (value.getProgramId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getProgramId());
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }

                if (value.getProgramName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProgramName());
                }

                if (value.getProgramSession() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProgramSession());
                }

                if (value.getVideoPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVideoPath());
                }

                if (value.getImagePath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImagePath());
                }

                if (value.getGifPath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGifPath());
                }

                if (value.getShareLink() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getShareLink());
                }

                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getType());
                }

                // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays
                // NULL, so all three states survive a round trip through getAll.
                final Integer _tmp;
                if (value.isAudio() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isAudio() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }

                final Integer _tmp_1;
                if (value.isPremium() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isPremium() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM video WHERE programId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM video";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final UserDownloads download, final Continuation<? super Unit> continuation) {
        // Hands the callable to Room's coroutine bridge with the transaction flag set. The
        // caller's coroutine resumes with Unit once the callable returns, or with the exception it
        // throws.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Fails fast if reached on the main thread, before any transaction is opened.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Binds and executes the insert on the adapter's shared statement, which
                    // insert releases even when bind or execute throws, so later inserts can
                    // reuse it. The returned rowid is dropped because the method resolves to Unit.
                    __insertionAdapterOfUserDownloads.insert(download);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful has not run, ending the transaction rolls back,
                    // so a failed insert leaves the table unchanged.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByProgramId(final Integer programId,
                                    final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts. It
                // stays held until the finally releases it, even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
                // A null programId binds NULL, and `programId = NULL` is never true in SQL, so
                // such a call deletes nothing rather than the rows whose programId is null.
                if (programId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, programId);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Deletes every row matching the bound value, e.g. all rows with programId 5
                    // when the argument is 5. Zero matches is not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction, so the statement goes back to its shared slot
                    // on both success and failure. Skipping this would make later acquires compile
                    // a fresh statement each time.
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
                // Follows the same acquire, transact and release order as deleteByProgramId, with
                // no argument to bind.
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

    /**
     * Unlike the other methods, this runs on the calling thread with no coroutine wrapper and
     * blocks it for the whole query. assertNotSuspendingTransaction rejects a call made while a
     * suspending transaction is open.
     */
    @Override
    public List<UserDownloads> getAll() {
        final String _sql = "SELECT * FROM video";
        // Pooled query object with no bind arguments; the finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "programName");
            final int _cursorIndexOfProgramSession = CursorUtil.getColumnIndexOrThrow(_cursor, "programSession");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfGifPath = CursorUtil.getColumnIndexOrThrow(_cursor, "gifPath");
            final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isAudio");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            // Capacity is the row count, and an empty table yields an empty list, never null.
            final List<UserDownloads> _result = new ArrayList<UserDownloads>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserDownloads _item;
                final int _tmpId;
                // id is read without a null check, unlike every other column.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Integer _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                    _tmpProgramId = null;
                } else {
                    _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpProgramName;
                if (_cursor.isNull(_cursorIndexOfProgramName)) {
                    _tmpProgramName = null;
                } else {
                    _tmpProgramName = _cursor.getString(_cursorIndexOfProgramName);
                }
                final String _tmpProgramSession;
                if (_cursor.isNull(_cursorIndexOfProgramSession)) {
                    _tmpProgramSession = null;
                } else {
                    _tmpProgramSession = _cursor.getString(_cursorIndexOfProgramSession);
                }
                final String _tmpVideoPath;
                if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                    _tmpVideoPath = null;
                } else {
                    _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
                }
                final String _tmpImagePath;
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null;
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                }
                final String _tmpGifPath;
                if (_cursor.isNull(_cursorIndexOfGifPath)) {
                    _tmpGifPath = null;
                } else {
                    _tmpGifPath = _cursor.getString(_cursorIndexOfGifPath);
                }
                final String _tmpShareLink;
                if (_cursor.isNull(_cursorIndexOfShareLink)) {
                    _tmpShareLink = null;
                } else {
                    _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final Boolean _tmpIsAudio;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsAudio)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsAudio);
                }
                if (_tmp == null) {
                    _tmpIsAudio = null;
                } else {
                    // Any nonzero stored value reads as true: 1 or 2 both give true, 0 gives false
                    // and NULL gives null.
                    _tmpIsAudio = _tmp != 0;
                }
                final Boolean _tmpIsPremium;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
                }
                if (_tmp_1 == null) {
                    _tmpIsPremium = null;
                } else {
                    _tmpIsPremium = _tmp_1 != 0;
                }
                // Arguments follow the UserDownloads constructor order, from id first to isPremium
                // last.
                _item = new UserDownloads(_tmpId, _tmpProgramId, _tmpUserId, _tmpProgramName, _tmpProgramSession, _tmpVideoPath, _tmpImagePath, _tmpGifPath, _tmpShareLink, _tmpType, _tmpIsAudio, _tmpIsPremium);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query object to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
