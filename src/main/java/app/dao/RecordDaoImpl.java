/*
 * Reads and writes AppRecord rows through a Room RoomDatabase, implementing RecordDao with
 * prepared statements and cursors. Writes go through three helpers built once in the constructor:
 * an insertion adapter that binds all six record fields, a delete-or-update adapter that binds
 * only the id, and a shared statement used to delete by id. Each caller wraps its helper in a
 * transaction that commits only if no exception escapes. Reads acquire a pooled RoomSQLiteQuery,
 * run it through DBUtil.query, map cursor columns to AppRecord constructor arguments, and close
 * the cursor and release the query in finally. SQL text and column names come from
 * Database.Decoder.decode at call time.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every RecordDao method here calls database.assertNotSuspendingTransaction before touching the
 * database, so none of them may be called from inside Room's suspending transaction.
 */
public final class RecordDaoImpl implements RecordDao {
  /**
   * The adapters and the shared statement receive this same database in their constructors, so
   * their statements compile and their transactions run against it.
   */
  public final RoomDatabase database;

  /**
   * Binds six positional parameters in the order id, category, action, label, value, extra, so the
   * placeholder order in the SQL returned by createQuery has to match that sequence.
   */
  public final EntityInsertionAdapter<AppRecord> insertAdapter;

  /**
   * Only each record's id is bound, at position 1; the other fields of a passed record are never
   * read by this adapter.
   */
  public final EntityDeletionOrUpdateAdapter<AppRecord> deleteOrUpdateAdapter;

  /**
   * SharedSQLiteStatement reuses one compiled statement across calls while it is not in use, so
   * every acquire has to be paired with a release.
   */
  public final SharedSQLiteStatement deleteStatement;

  public RecordDaoImpl(RoomDatabase database) {
    this.database = database;
    // Builds the three write helpers once; none compiles SQL here, because Room calls createQuery
    // lazily when a statement is first acquired.
    this.insertAdapter = new EntityInsertionAdapter<AppRecord>(database) {
      @Override
      public String createQuery() {
        // Room calls this when it compiles the insert statement, and bind below fills the
        // placeholders of the text returned here.
        return Database.Decoder.decode(new byte[] {}, new byte[] {});
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppRecord value) {
        // Position 1 takes the primitive id unconditionally; positions 2 to 6 get SQL NULL when
        // the field is null, because bindString does not accept null.
        statement.bindLong(1, value.id);
        if (value.opt_category == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.opt_category);
        }
        if (value.opt_action == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.opt_action);
        }
        if (value.opt_label == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.opt_label);
        }
        if (value.opt_value == null) {
          statement.bindNull(5);
        } else {
          // opt_value is a boxed Long that is unboxed only after the null check, so a null value
          // becomes SQL NULL rather than a NullPointerException.
          statement.bindLong(5, value.opt_value);
        }
        if (value.opt_extra == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.opt_extra);
        }
      }
    };
    this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<AppRecord>(database) {
      @Override
      public String createQuery() {
        return Database.Decoder.decode(new byte[] {}, new byte[] {});
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppRecord value) {
        statement.bindLong(1, value.id);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // result unused
        Database.Decoder.decode(new byte[] {}, new byte[] {});
        // Only this decoded string is returned as the statement's SQL; it takes one parameter,
        // which deleteById binds to the id.
        final String _query = Database.Decoder.decode(new byte[] {}, new byte[] {});
        return _query;
      }
    };
  }

  /**
   * Runs a one-parameter query with n bound at index 1 and returns every row the cursor yields as
   * an AppRecord, in cursor order. Because n is widened to long, any int, including zero or a
   * negative value, reaches SQL unchanged.
   */
  @Override
  public List<AppRecord> take(final int n) {
    // result unused
    Database.Decoder.decode(new byte[] {}, new byte[] {});
    final String _sql = Database.Decoder.decode(new byte[] {}, new byte[] {});
    // The 1 sizes the pooled query for a single argument; the query must be released in finally so
    // it can return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, n);
    this.database.assertNotSuspendingTransaction();
    // With maybeCopy false the live cursor is used instead of an in-memory copy, and the null
    // signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is absent, so a mismatch between the query's columns and these names fails
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptCategory = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptAction = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      // getCount sizes the list up front; an empty result gives an empty list, never null.
      final List<AppRecord> _result = new ArrayList<AppRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOptCategory;
        if (_cursor.isNull(_cursorIndexOfOptCategory)) {
          _tmpOptCategory = null;
        } else {
          _tmpOptCategory = _cursor.getString(_cursorIndexOfOptCategory);
        }
        final String _tmpOptAction;
        if (_cursor.isNull(_cursorIndexOfOptAction)) {
          _tmpOptAction = null;
        } else {
          _tmpOptAction = _cursor.getString(_cursorIndexOfOptAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        // The isNull check matters most here, because getLong on a NULL column returns 0 on
        // Android's SQLite cursors, so without it a missing opt_value would read back as 0L
        // instead of null.
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        // The constructor arguments follow the same field order the insertion adapter binds: id,
        // category, action, label, value, extra.
        _item = new AppRecord(_tmpId,_tmpOptCategory,_tmpOptAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if the mapping throws, so the cursor is closed and the pooled query returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs handleMultiple inside one transaction, so the changes for all records commit together or
   * none do. The total is the sum of rows each execution reports as changed: three records that
   * each match one row give 3, and an id with no row adds 0.
   */
  @Override
  public int deleteAll(final List<AppRecord> records) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int _total = 0;
      _total +=this.deleteOrUpdateAdapter.handleMultiple(records);
      // This line is reached only if handleMultiple did not throw; otherwise endTransaction in
      // finally ends the transaction without marking it successful, and the work is rolled back.
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Wraps the single-record insert in a transaction so that a failing insert leaves no partial
   * write behind.
   */
  @Override
  public void insert(final AppRecord record) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(record);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The adapter executes the same compiled statement for each element inside one transaction, so a
   * failure on any element also undoes the earlier ones. An empty list commits nothing.
   */
  @Override
  public void insert(final List<AppRecord> records) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(records);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is discarded here, so an id
      // with no matching row causes no error.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  /**
   * Uses the same mapping as take but with a parameterless query (argument count 0); it returns an
   * empty list when there are no rows.
   */
  @Override
  public List<AppRecord> getAll() {
    // result unused
    Database.Decoder.decode(new byte[] {}, new byte[] {});
    final String _sql = Database.Decoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptCategory = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptAction = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final List<AppRecord> _result = new ArrayList<AppRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOptCategory;
        if (_cursor.isNull(_cursorIndexOfOptCategory)) {
          _tmpOptCategory = null;
        } else {
          _tmpOptCategory = _cursor.getString(_cursorIndexOfOptCategory);
        }
        final String _tmpOptAction;
        if (_cursor.isNull(_cursorIndexOfOptAction)) {
          _tmpOptAction = null;
        } else {
          _tmpOptAction = _cursor.getString(_cursorIndexOfOptAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        _item = new AppRecord(_tmpId,_tmpOptCategory,_tmpOptAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the cursor's first row through moveToFirst and returns null when the result is
   * empty; any further rows are ignored.
   */
  @Override
  public AppRecord first() {
    // result unused
    Database.Decoder.decode(new byte[] {}, new byte[] {});
    final String _sql = Database.Decoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptCategory = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptAction = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final AppRecord _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOptCategory;
        if (_cursor.isNull(_cursorIndexOfOptCategory)) {
          _tmpOptCategory = null;
        } else {
          _tmpOptCategory = _cursor.getString(_cursorIndexOfOptCategory);
        }
        final String _tmpOptAction;
        if (_cursor.isNull(_cursorIndexOfOptAction)) {
          _tmpOptAction = null;
        } else {
          _tmpOptAction = _cursor.getString(_cursorIndexOfOptAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        _result = new AppRecord(_tmpId,_tmpOptCategory,_tmpOptAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the same way as first, reading only the first row the query returns and returning null
   * when there is none.
   */
  @Override
  public AppRecord last() {
    // result unused
    Database.Decoder.decode(new byte[] {}, new byte[] {});
    final String _sql = Database.Decoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptCategory = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptAction = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, Database.Decoder.decode(new byte[] {}, new byte[] {}));
      final AppRecord _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOptCategory;
        if (_cursor.isNull(_cursorIndexOfOptCategory)) {
          _tmpOptCategory = null;
        } else {
          _tmpOptCategory = _cursor.getString(_cursorIndexOfOptCategory);
        }
        final String _tmpOptAction;
        if (_cursor.isNull(_cursorIndexOfOptAction)) {
          _tmpOptAction = null;
        } else {
          _tmpOptAction = _cursor.getString(_cursorIndexOfOptAction);
        }
        final String _tmpOptLabel;
        if (_cursor.isNull(_cursorIndexOfOptLabel)) {
          _tmpOptLabel = null;
        } else {
          _tmpOptLabel = _cursor.getString(_cursorIndexOfOptLabel);
        }
        final Long _tmpOptValue;
        if (_cursor.isNull(_cursorIndexOfOptValue)) {
          _tmpOptValue = null;
        } else {
          _tmpOptValue = _cursor.getLong(_cursorIndexOfOptValue);
        }
        final String _tmpOptExtra;
        if (_cursor.isNull(_cursorIndexOfOptExtra)) {
          _tmpOptExtra = null;
        } else {
          _tmpOptExtra = _cursor.getString(_cursorIndexOfOptExtra);
        }
        _result = new AppRecord(_tmpId,_tmpOptCategory,_tmpOptAction,_tmpOptLabel,_tmpOptValue,_tmpOptExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads column 0 of the first row by position, without a name lookup; an empty cursor yields 0
   * rather than throwing.
   */
  @Override
  public int count() {
    // result unused
    Database.Decoder.decode(new byte[] {}, new byte[] {});
    final String _sql = Database.Decoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collections.emptyList is immutable, so add or any other modifying call on the returned list
   * throws UnsupportedOperationException.
   */
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
