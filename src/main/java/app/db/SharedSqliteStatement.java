/*
 * Hands out a compiled SQLite statement for the query that a subclass supplies through
 * createQuery. The first caller to claim inUse gets the single cached statement, which is compiled
 * against the writable database the first time it is needed. Callers that find the flag taken
 * compile a statement of their own. Every statement goes back through release, which frees the
 * flag only for the cached one.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Compiles its statement once and hands it to one user at a time; callers that find it
 * in use get a freshly compiled statement.
 */
public abstract class SharedSqliteStatement {
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public final RoomDatabase database;

    public volatile SupportSQLiteStatement cachedStatement;

    public SharedSqliteStatement(RoomDatabase database) {
        this.database = database;
    }

    public final SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        // compareAndSet lets only one thread win the flag at a time; the losers fall through to
        // compile a separate statement.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                String createQuery = createQuery();
                RoomDatabase appDatabase = this.database;
                appDatabase.assertNotMainThread();
                appDatabase.assertNotSuspendingTransaction();
                this.cachedStatement = appDatabase.getOpenHelper().getWritableDatabase().compileStatement(createQuery);
            }
            return this.cachedStatement;
        }
        String createQuery2 = createQuery();
        RoomDatabase appDatabase2 = this.database;
        appDatabase2.assertNotMainThread();
        appDatabase2.assertNotSuspendingTransaction();
        return appDatabase2.getOpenHelper().getWritableDatabase().compileStatement(createQuery2);
    }

    public abstract String createQuery();

    public final void release(SupportSQLiteStatement sqlStatement) {
        if (sqlStatement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
