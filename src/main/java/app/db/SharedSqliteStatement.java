package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlStatement;

import sqlite.SqliteDatabase;

/**
 * Compiles its statement once and hands it to one user at a time; callers that find it
 * in use get a freshly compiled statement.
 */
public abstract class SharedSqliteStatement {
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public final AppDatabase database;

    public volatile SqlStatement cachedStatement;

    public SharedSqliteStatement(AppDatabase database) {
        this.database = database;
    }

    public final SqlStatement acquire() {
        database.checkAccess();
        // Only the caller that flips inUse from false to true gets the cached statement. All other
        // callers get a new one compiled on each call.
        if (this.inUse.compareAndSet(false, true)) {
            // Compiled on first use, then reused.
            if (this.cachedStatement == null) {
                String createQuery = createQuery();
                AppDatabase appDatabase = this.database;
                appDatabase.checkAccess();
                appDatabase.checkCanCompile();
                this.cachedStatement = new SqlStatement(
                    ((SqliteDatabase) appDatabase.openHelper.getDatabase()).delegate.compileStatement(createQuery)
                );
            }
            return this.cachedStatement;
        }
        String createQuery2 = createQuery();
        AppDatabase appDatabase2 = this.database;
        appDatabase2.checkAccess();
        appDatabase2.checkCanCompile();
        return new SqlStatement(
            ((SqliteDatabase) appDatabase2.openHelper.getDatabase()).delegate.compileStatement(createQuery2)
        );
    }

    public abstract String createQuery();

    public final void release(SqlStatement sqlStatement) {
        // Only handing back the cached instance clears inUse. Statements compiled for concurrent
        // callers leave the flag alone.
        if (sqlStatement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
