/*
 * Holds the downloads DAO for later use; a null DAO fails at construction through Kotlin's
 * parameter check.
 */
package app.data.db;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadsRepository {
    public final DownloadsDao dao;


    public DownloadsRepository(final DownloadsDao databaseDao) {
        Intrinsics.checkNotNullParameter(databaseDao, "databaseDao");
        this.dao = databaseDao;
    }
}
