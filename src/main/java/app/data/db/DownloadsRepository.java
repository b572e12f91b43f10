package app.data.db;

import m.q.b.Intrinsics;

/**
 * Holds the DAO handed in; a null DAO is rejected at construction.
 */
public final class DownloadsRepository {
    public final DownloadsDao dao;


    public DownloadsRepository(final DownloadsDao databaseDao) {
        Intrinsics.e(databaseDao, "databaseDao");
        this.dao = databaseDao;
    }
}
