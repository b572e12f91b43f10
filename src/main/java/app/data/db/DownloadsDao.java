/*
 * Declares the storage operations for downloaded items: a blocking read of every row, plus insert
 * and delete calls in suspend form that take a Kotlin continuation.
 */
package app.data.db;

import com.garnero.app.model.UserDownloads;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DownloadsDao {

    List<UserDownloads> getAll();

    Object insert(UserDownloads download, Continuation<? super Unit> continuation);

    Object deleteByProgramId(Integer programId, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
