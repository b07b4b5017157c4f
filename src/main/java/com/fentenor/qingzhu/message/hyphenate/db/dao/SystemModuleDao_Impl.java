/*
 * Stores and reads system-message summary rows in the qz_sys_message table through a RoomDatabase
 * passed to the constructor. The constructor prepares an insert adapter covering all fourteen
 * columns, a delete adapter keyed on userid, and one shared UPDATE statement for the unread
 * counter. Each write runs in its own transaction, so a failure rolls it back. Reads close the
 * cursor and release the pooled query in finally. loadSysNotice and queryUnreadCount both take
 * whatever row the cursor returns first, since neither query has a WHERE or ORDER BY clause.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemModuleDao_Impl implements SystemModuleDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SystemModule> __insertionAdapterOfSystemModule;

    private final EntityDeletionOrUpdateAdapter<SystemModule> __deletionAdapterOfSystemModule;

    // One compiled UPDATE, reused across makeAllReaded calls; every acquire must be paired with a
    // release.
    private final SharedSQLiteStatement __preparedStmtOfMakeAllReaded;

    public SystemModuleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter that replaces on conflict. bind maps fields to slots 1 to 14 in the
        // column order of the SQL string, so adding a column means updating both the column list
        // and every slot index after it. Nullable strings go through bindNull, while num, id,
        // type, bothTime, unReadedNum and hasReadedNum are bound as longs.
        this.__insertionAdapterOfSystemModule = new EntityInsertionAdapter<SystemModule>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `qz_sys_message` (`latestSysMess`,`num`,`id`,`nid`,`title`,`userlogo`,`content`,`url`,`type`,`bothTime`,`timeStamp`,`unReadedNum`,`hasReadedNum`,`userid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SystemModule value) {
                if (value.getLatestSysMess() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLatestSysMess());
                }
                stmt.bindLong(2, value.getNum());
                stmt.bindLong(3, value.getId());
                if (value.getNid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getUserlogo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserlogo());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUrl());
                }
                stmt.bindLong(9, value.getType());
                stmt.bindLong(10, value.getBothTime());
                if (value.getTimeStamp() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTimeStamp());
                }
                // Slots 12 and 13 carry the unread and read counters that makeAllReaded overwrites
                // and queryUnreadCount reads back.
                stmt.bindLong(12, value.getUnReadedNum());
                stmt.bindLong(13, value.getHasReadedNum());
                if (value.getUserid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserid());
                }
            }
        };
        // Delete matches on userid, not id, so every row sharing the entity's userid is removed. A
        // null userid binds NULL, which userid = NULL never matches, so nothing is deleted.
        this.__deletionAdapterOfSystemModule = new EntityDeletionOrUpdateAdapter<SystemModule>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `qz_sys_message` WHERE `userid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SystemModule value) {
                if (value.getUserid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserid());
                }
            }
        };
        // The new counter value is the only bind slot; with no WHERE clause the statement touches
        // every row.
        this.__preparedStmtOfMakeAllReaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update qz_sys_message set unReadedNum = ?";
                return _query;
            }
        };
    }

    // insertAndReturnId yields the primitive row ID, which is autoboxed into the Long return. An
    // insert that throws skips setTransactionSuccessful and is rolled back.
    @Override
    public Long insert(SystemModule messageModule) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfSystemModule.insertAndReturnId(messageModule);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the userid delete once for each passed module; the count of removed rows is discarded.
    @Override
    public void delete(SystemModule... messageModules) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSystemModule.handleMultiple(messageModules);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void makeAllReaded(int unReadedNum) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. Its release sits in
        // finally after endTransaction, so the shared statement is returned even when the update
        // throws. For example, makeAllReaded(0) executes update qz_sys_message set unReadedNum = 0
        // on every row and ignores the affected count.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMakeAllReaded.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, unReadedNum);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMakeAllReaded.release(_stmt);
        }
    }

    @Override
    public SystemModule loadSysNotice() {
        // Selects every row without a filter or ordering; only the first row the cursor returns is
        // mapped.
        final String _sql = "select `qz_sys_message`.`latestSysMess` AS `latestSysMess`, `qz_sys_message`.`num` AS `num`, `qz_sys_message`.`id` AS `id`, `qz_sys_message`.`nid` AS `nid`, `qz_sys_message`.`title` AS `title`, `qz_sys_message`.`userlogo` AS `userlogo`, `qz_sys_message`.`content` AS `content`, `qz_sys_message`.`url` AS `url`, `qz_sys_message`.`type` AS `type`, `qz_sys_message`.`bothTime` AS `bothTime`, `qz_sys_message`.`timeStamp` AS `timeStamp`, `qz_sys_message`.`unReadedNum` AS `unReadedNum`, `qz_sys_message`.`hasReadedNum` AS `hasReadedNum`, `qz_sys_message`.`userid` AS `userid` from qz_sys_message";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All fourteen indexes are resolved before any row is read, so a renamed column makes
            // getColumnIndexOrThrow throw early.
            final int _cursorIndexOfLatestSysMess = CursorUtil.getColumnIndexOrThrow(_cursor, "latestSysMess");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUserlogo = CursorUtil.getColumnIndexOrThrow(_cursor, "userlogo");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBothTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bothTime");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfUnReadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadedNum");
            final int _cursorIndexOfHasReadedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReadedNum");
            final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
            final SystemModule _result;
            // An empty table returns null. Otherwise each column is copied through its setter,
            // using getInt for the int fields, getLong for bothTime and getString for the text
            // fields.
            if(_cursor.moveToFirst()) {
                _result = new SystemModule();
                final String _tmpLatestSysMess;
                _tmpLatestSysMess = _cursor.getString(_cursorIndexOfLatestSysMess);
                _result.setLatestSysMess(_tmpLatestSysMess);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _result.setNum(_tmpNum);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpNid;
                _tmpNid = _cursor.getString(_cursorIndexOfNid);
                _result.setNid(_tmpNid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpUserlogo;
                _tmpUserlogo = _cursor.getString(_cursorIndexOfUserlogo);
                _result.setUserlogo(_tmpUserlogo);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _result.setUrl(_tmpUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final long _tmpBothTime;
                _tmpBothTime = _cursor.getLong(_cursorIndexOfBothTime);
                _result.setBothTime(_tmpBothTime);
                final String _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                _result.setTimeStamp(_tmpTimeStamp);
                final int _tmpUnReadedNum;
                _tmpUnReadedNum = _cursor.getInt(_cursorIndexOfUnReadedNum);
                _result.setUnReadedNum(_tmpUnReadedNum);
                final int _tmpHasReadedNum;
                _tmpHasReadedNum = _cursor.getInt(_cursorIndexOfHasReadedNum);
                _result.setHasReadedNum(_tmpHasReadedNum);
                final String _tmpUserid;
                _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
                _result.setUserid(_tmpUserid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int queryUnreadCount() {
        // Reads the unReadedNum of the first row only; counters in other rows are not summed.
        final String _sql = "select unReadedNum from qz_sys_message ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Column 0 is unReadedNum, the only selected column. An empty table gives 0, the
                // same value as a row whose counter is 0, so a caller cannot tell the two apart.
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
}
