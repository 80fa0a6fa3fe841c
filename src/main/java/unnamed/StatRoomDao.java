/*
 * Stores and reads Stat records through Room's database helpers. The insertion adapter binds seven
 * Stat fields to one-based parameters, and getPendingStats maps cursor rows back into Stat objects
 * in the same field order. markConfirmed and markUploaded build a statement with one placeholder
 * per session id. The two shared statements are acquired and released on each call so their
 * compiled form is reused. Every method times itself and prints the elapsed time when it exceeds a
 * fixed threshold; the SQL text and column names come from StringDecoder.decode.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatRoomDao implements StatDao {
  /**
   * Database behind every statement, query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Compiles its insert text through createQuery and fills it through bind; both insert methods
   * share it.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Shared statement used only by resetUnconfirmed, acquired and released around each execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  /**
   * Shared statement used only by deleteUploaded, with the same acquire and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatRoomDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The same timing pattern appears throughout the class: it only prints and never changes
        // the returned value or control flow.
        final long start = System.currentTimeMillis();
        final String query = StringDecoder.decode(new byte[] {}, new byte[] {});
        final long end = System.currentTimeMillis();
        if (end - start > 1708420016938L) {
          System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return query;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object obj) {
        final long start = System.currentTimeMillis();
        // The adapter is a raw type, so this cast gives the object its type; the insert methods
        // here pass only Stat values.
        bindStat(statement, (Stat)obj);
        final long end = System.currentTimeMillis();
        if (end - start > 1708420016938L) {
          System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }

      // Parameter order is id, sessionId, eventName, content, statCacheTime, uploadEnable,
      // uploadSuccess, at indexes 1 to 7, and it must match the placeholders in the insert text.
      public void bindStat(SupportSQLiteStatement stmt, Stat value) {
        final long start = System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        // Android's bindString rejects null, so each nullable string goes through bindNull
        // instead.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        // Booleans are stored as 1 or 0; getPendingStats reads any nonzero value back as true.
        final int enableFlag = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, enableFlag);
        final int successFlag = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, successFlag);
        final long end = System.currentTimeMillis();
        if (end - start > 1708420016938L) {
          System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    };
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        final String query = StringDecoder.decode(new byte[] {}, new byte[] {});
        final long end = System.currentTimeMillis();
        if (end - start > 1708420016938L) {
          System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        final String query = StringDecoder.decode(new byte[] {}, new byte[] {});
        final long end = System.currentTimeMillis();
        if (end - start > 1708420016938L) {
          System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return query;
      }
    };
  }

  /**
   * Returns an immutable empty list of converter classes, so callers must not add to it.
   */
  public static List<Class<?>> empty() {
    final long start = System.currentTimeMillis();
    final List<Class<?>> converters = Collections.<Class<?>>emptyList();
    final long end = System.currentTimeMillis();
    if (end - start > 1708420016938L) {
      System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return converters;
  }

  @Override
  public void insertStat(final Stat stat) {
    final long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so no
    // row is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void insertStats(final List<Stat> stats) {
    final long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every row commits or none does, and an
      // empty list commits nothing.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public List<Stat> getPendingStats() {
    final long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = StringDecoder.decode(new byte[] {}, new byte[] {});
    // Takes zero bound arguments; the pooled query object is returned through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks that column, so the mapping stays independent of column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, new byte[] {}));
      // The row count only sizes the list up front, and the loop adds one Stat per row.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // A NULL column becomes a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value maps to true, not only 1.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so neither is leaked
      // on error.
      _cursor.close();
      _statement.release();
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public int countNotUploaded() {
    final long start = System.currentTimeMillis();
    StringDecoder.decode(new byte[] {}, new byte[] {});
    final String _sql = StringDecoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from column 0 of the first row; a result with no rows yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void markConfirmed(final List<String> sessionIds) {
    final long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call as a prefix, then one placeholder per id, then a suffix; for three
    // ids appendPlaceholders adds "?,?,?", and an empty list adds none.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count depends on the list size, so a
    // shared statement cannot be reused.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound to indexes 1 through n in list order, and a null id is bound as SQL NULL.
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction; building and binding the statement happen
    // before it opens.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void markUploaded(final List<String> sessionIds) {
    final long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void resetUnconfirmed() {
    final long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after endTransaction, so the shared
    // statement is handed back whether execution commits or fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSessions.release(_stmt);
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void deleteUploaded() {
    final long start = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, execute, end-transaction and release order as resetUnconfirmed,
    // using the other shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      final long end = System.currentTimeMillis();
      if (end - start > 1708420016938L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }
}
