/*
 * Holds an SQL string and its bind arguments in slot arrays indexed from 1, and passes them to a
 * statement through bindTo. obtain takes a pooled query whose capacity is at least the requested
 * one, or builds a new one, then sets its SQL and argument count. Callers fill the slots with the
 * bind methods and later call release to return the query to the static pool, which is guarded by
 * synchronizing on the pool itself.
 */
package app.db;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Query holding bind arguments by index. Instances are pooled by capacity and reused
 * through {@link #obtain} and {@link #release}.
 */
public final class SqliteQuery implements SupportSQLiteQuery, Closeable {
  /**
   * Keyed by capacity, so it holds one entry per capacity; putting a second query of equal
   * capacity replaces the first.
   */
  public static final TreeMap<Integer, SqliteQuery> queryPool = new TreeMap<>();
  public final long[] longValues;
  public final double[] doubleValues;
  public volatile String sql;
  public final byte[][] blobValues;
  public int argCount;
  public final String[] stringValues;
  public final int[] types;
  public final int capacity;

  public static SqliteQuery obtain(int requestedCapacity, final String sql) {
    // ceilingEntry picks the smallest pooled capacity not below the request: with capacities 4 and
    // 8 pooled, a request for 5 takes the 8.
    synchronized ((Object) SqliteQuery.queryPool) {
      final Map.Entry<Integer, SqliteQuery> entry =
          SqliteQuery.queryPool.ceilingEntry(requestedCapacity);

      if (entry != null) {
        SqliteQuery.queryPool.remove(entry.getKey());

        final SqliteQuery query = entry.getValue();
        query.sql = sql;
        // argCount is the requested count, not the pooled capacity, so bindTo walks only the slots
        // this caller asked for.
        query.argCount = requestedCapacity;
        return query;
      }
    }
    final SqliteQuery query = new SqliteQuery(requestedCapacity);
    query.sql = sql;
    query.argCount = requestedCapacity;
    return query;
  }

  @Override
  public void close() {}

  public void release() {
    synchronized (SqliteQuery.queryPool) {
      SqliteQuery.queryPool.put(this.capacity, this);

      // Above 15 pooled queries, drop the largest ones until 10 are left.
      int i;
      if (SqliteQuery.queryPool.size() > 15) {
        // With 16 entries, i is 6, and the loop removes the six highest-capacity keys through the
        // descending iterator, leaving 10.
        i = SqliteQuery.queryPool.size() - 10;

        final Iterator<Integer> keys = SqliteQuery.queryPool.descendingKeySet().iterator();

        while (true) {
          final int i2 = i - 1;
          if (i <= 0) {
            break;
          }
          keys.next();
          keys.remove();
          i = i2;
        }
      }
    }
  }

  public SqliteQuery(final int newCapacity) {
    super();

    capacity = newCapacity;

    // Each array gets one extra slot because bind indices start at 1, as SQLite parameters do;
    // slot 0 stays unused.
    final int i = newCapacity + 1;

    this.types = new int[i];
    this.longValues = new long[i];
    this.doubleValues = new double[i];
    this.stringValues = new String[i];
    this.blobValues = new byte[i][];
  }

  @Override
  public void bindTo(final SupportSQLiteProgram statement) {
    // Type codes: 1 null, 2 long, 3 double, 4 string, 5 blob.
    for (int i = 1; i <= this.argCount; ++i) {
      // A type code of 0, the array default, matches no case, so that slot is left unbound.
      switch (this.types[i]) {
        case 1:
          {
            statement.bindNull(i);
            break;
          }
        case 2:
          {
            statement.bindLong(i, this.longValues[i]);
            break;
          }
        case 3:
          {
            statement.bindDouble(i, this.doubleValues[i]);
            break;
          }
        case 4:
          {
            statement.bindString(i, this.stringValues[i]);
            break;
          }
        case 5:
          {
            statement.bindBlob(i, this.blobValues[i]);
            break;
          }
      }
    }
  }

  @Override
  public String getSql() {
    return this.sql;
  }

  @Override
  public int getArgCount() {
    return this.argCount;
  }

  /**
   * Takes the value before the index, the reverse of bindString.
   */
  public void bindLong(final long value, final int index) {
    this.types[index] = 2;
    this.longValues[index] = value;
  }

  public void bindNull(final int index) {
    this.types[index] = 1;
  }

  public void bindString(final int index, final String value) {
    this.types[index] = 4;
    this.stringValues[index] = value;
  }
}
