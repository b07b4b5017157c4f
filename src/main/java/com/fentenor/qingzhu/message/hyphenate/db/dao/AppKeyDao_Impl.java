/*
 * Stores and reads rows of the app_key table, each a key string with a double timestamp, through
 * Room. Inserts go through one insert-or-replace adapter, deletes through a reusable shared
 * statement, and the two reads build AppKeyEntity objects from a cursor. Each write runs in its
 * own transaction, opened and closed around that single call, so a batch insert commits or rolls
 * back as a whole.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentenor.qingzhu.message.hyphenate.db.entity.AppKeyEntity;

import java.util.ArrayList;
import java.util.List;

public final class AppKeyDao_Impl implements AppKeyDao {
  /**
   * Database that every method uses for its transaction or query.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert used by both insert overloads.
   */
  private final EntityInsertionAdapter<AppKeyEntity> __insertionAdapterOfAppKeyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppKey;

  public AppKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppKeyEntity = new EntityInsertionAdapter<AppKeyEntity>(__db) {
      @Override
      public String createQuery() {
        // When a row would break a uniqueness constraint, SQLite replaces the old row instead of
        // failing, so re-inserting an existing row overwrites it.
        return "INSERT OR REPLACE INTO `app_key` (`appKey`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppKeyEntity value) {
        // Parameter 1 is the first column in the query above. A null key is bound as SQL NULL
        // rather than throwing.
        if (value.getAppKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppKey());
        }
        // The timestamp is a primitive double, so it is bound directly with no null check.
        stmt.bindDouble(2, value.getTimestamp());
      }
    };
    // One compiled delete is shared across calls. deleteAppKey acquires it, binds it and releases
    // it each time.
    this.__preparedStmtOfDeleteAppKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from app_key where appKey = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final AppKeyEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per entity, in input order, and an empty list for no entities. If any
      // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
      // batch back.
      List<Long> _result = __insertionAdapterOfAppKeyEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<AppKeyEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as the varargs overload, taking a List instead.
      List<Long> _result = __insertionAdapterOfAppKeyEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAppKey(final String appKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppKey.acquire();
    // In SQL, appKey = NULL is never true, so a null key deletes nothing.
    if (appKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, and also when the delete throws, so the shared
      // statement is free for the next call.
      __preparedStmtOfDeleteAppKey.release(_stmt);
    }
  }

  @Override
  public List<AppKeyEntity> loadAllAppKeys() {
    // Rows come back oldest timestamp first.
    final String _sql = "select `app_key`.`appKey` AS `appKey`, `app_key`.`timestamp` AS `timestamp` from app_key  order by timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the column is absent from the result, so a renamed column fails here instead of
      // reading a wrong index.
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<AppKeyEntity> _result = new ArrayList<AppKeyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppKeyEntity _item;
        final String _tmpAppKey;
        _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        // The key goes in through the constructor and the timestamp afterwards through a setter.
        _item = new AppKeyEntity(_tmpAppKey);
        final double _tmpTimestamp;
        _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppKeyEntity> queryKey(final String appKey) {
    // Returns every matching row, or an empty list when none match. A null appKey binds NULL,
    // which matches nothing.
    final String _sql = "select `app_key`.`appKey` AS `appKey`, `app_key`.`timestamp` AS `timestamp` from app_key where appKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<AppKeyEntity> _result = new ArrayList<AppKeyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppKeyEntity _item;
        final String _tmpAppKey;
        _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        _item = new AppKeyEntity(_tmpAppKey);
        final double _tmpTimestamp;
        _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
