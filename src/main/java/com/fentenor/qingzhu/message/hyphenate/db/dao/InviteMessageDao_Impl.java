/*
 * Runs the SQL behind InviteMessageDao on a RoomDatabase. The constructor builds two reusable
 * objects once: an insertion adapter that holds the INSERT OR REPLACE text and the
 * field-to-placeholder binding, and a shared UPDATE statement for status changes. insert and
 * updateStatus each run in their own transaction. loadAll opens a one-off query and maps every
 * cursor row back to an InviteMessage. All three methods call assertNotSuspendingTransaction
 * first, and none of them switches threads, so they run on whatever thread calls them.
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

import com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InviteMessageDao_Impl implements InviteMessageDao {
    private final RoomDatabase __db;

    // Binds an InviteMessage to the 12 placeholders of the replace statement; it is built once and
    // reused for every insert.
    private final EntityInsertionAdapter<InviteMessage> __insertionAdapterOfInviteMessage;

    // A single compiled UPDATE that is shared across calls: acquire hands out the statement and
    // release returns it, so every acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    public InviteMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInviteMessage = new EntityInsertionAdapter<InviteMessage>(__db) {
            @Override
            public String createQuery() {
                // 12 columns, 12 placeholders; each bind index below is the column's position here.
                return "INSERT OR REPLACE INTO `em_invite_message` (`id`,`from`,`time`,`reason`,`type`,`status`,`groupId`,`groupName`,`groupInviter`,`nickName`,`userlogo`,`isUnread`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InviteMessage value) {
                // id is bound as a plain long, so a message whose id was never set is stored with
                // 0.
                stmt.bindLong(1, value.getId());
                // Nullable strings go through bindNull, and bindString is used only for non-null
                // values. A null field is therefore stored as SQL NULL and reads back as null in
                // loadAll.
                if (value.getFrom() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFrom());
                }
                // time is the primary key, so because of OR REPLACE two messages with the same
                // time collapse into one row.
                stmt.bindLong(3, value.getTime());
                if (value.getReason() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getReason());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getType());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStatus());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGroupId());
                }
                if (value.getGroupName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGroupName());
                }
                if (value.getGroupInviter() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGroupInviter());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNickName());
                }
                if (value.getUserlogo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUserlogo());
                }
                // The boolean is stored as 0/1 in the INTEGER column.
                final int _tmp = value.isUnread() ? 1 : 0;
                stmt.bindLong(12, _tmp);
            }
        };
        // Placeholder 1 is the new status and placeholder 2 is the time key, which matches the
        // binding order in updateStatus.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update em_invite_message set status = ? where time = ?";
                return _query;
            }
        };
    }

    @Override
    public Long insert(InviteMessage message) {
        // insertAndReturnId runs inside an explicit transaction. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfInviteMessage.insertAndReturnId(message);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateStatus(long time, String status) {
        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction starts. The statement is released in finally, so
        // it can be reused even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // A null status is written as SQL NULL, and getStatusEnum later turns that into a null
        // status.
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        __db.beginTransaction();
        try {
            // The count of changed rows is discarded, so a time with no matching row just changes
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public List<InviteMessage> loadAll() {
        final String _sql = "select * from em_invite_message order by time desc";
        // The query takes no arguments, so the statement is acquired with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // fails straight away if a column is missing instead of reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupInviter = CursorUtil.getColumnIndexOrThrow(_cursor, "groupInviter");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfUserlogo = CursorUtil.getColumnIndexOrThrow(_cursor, "userlogo");
            final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
            // The list is sized to the row count; an empty table gives an empty list, never null.
            final List<InviteMessage> _result = new ArrayList<InviteMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InviteMessage _item;
                _item = new InviteMessage();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setFrom(_cursor.getString(_cursorIndexOfFrom));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setReason(_cursor.getString(_cursorIndexOfReason));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _item.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
                _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
                _item.setGroupInviter(_cursor.getString(_cursorIndexOfGroupInviter));
                _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _item.setUserlogo(_cursor.getString(_cursorIndexOfUserlogo));
                // isUnread is read back from its integer column, and any non-zero value becomes
                // true.
                _item.setUnread(_cursor.getInt(_cursorIndexOfIsUnread) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query statement returned even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
