/*
 * Stores and reads rows of the em_msg_type table, each holding an id, a type string and an
 * extField string, through a RoomDatabase passed to the constructor. The constructor builds three
 * statement adapters once, and insert, delete and update each wrap one adapter call in their own
 * transaction. If an adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
 * the whole batch back. The two load methods run plain queries, copy each cursor row onto a new
 * MsgTypeManageEntity through its setters, and close the cursor and release the pooled query in
 * finally. None of these methods may run inside a suspending transaction, which the assert at the
 * start of each one checks.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentenor.qingzhu.message.hyphenate.db.entity.MsgTypeManageEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgTypeManageDao_Impl implements MsgTypeManageDao {
    // Database handle used by every method; each adapter built in the constructor is bound to it
    // as well.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MsgTypeManageEntity> __insertionAdapterOfMsgTypeManageEntity;

    private final EntityDeletionOrUpdateAdapter<MsgTypeManageEntity> __deletionAdapterOfMsgTypeManageEntity;

    private final EntityDeletionOrUpdateAdapter<MsgTypeManageEntity> __updateAdapterOfMsgTypeManageEntity;

    public MsgTypeManageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter: a row that clashes with an existing unique key replaces the old row
        // instead of failing. bind fills the three slots in the column order of the SQL string,
        // and the null checks route null strings to bindNull so SQL NULL is stored.
        this.__insertionAdapterOfMsgTypeManageEntity = new EntityInsertionAdapter<MsgTypeManageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `em_msg_type` (`id`,`type`,`extField`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgTypeManageEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getExtField() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getExtField());
                }
            }
        };
        // Delete adapter matches on id alone, so the type and extField of the passed entity play
        // no part in which row is removed.
        this.__deletionAdapterOfMsgTypeManageEntity = new EntityDeletionOrUpdateAdapter<MsgTypeManageEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `em_msg_type` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgTypeManageEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter binds id twice, taking both from the same getter: slot 1 rewrites the id
        // column and slot 4 selects the row, so the id never changes. For example, an entity with
        // id 5, type "chat" and a null extField binds (5, "chat", NULL, 5). OR REPLACE lets the
        // update overwrite a row that would clash on a unique column instead of aborting.
        this.__updateAdapterOfMsgTypeManageEntity = new EntityDeletionOrUpdateAdapter<MsgTypeManageEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `em_msg_type` SET `id` = ?,`type` = ?,`extField` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgTypeManageEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getExtField() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getExtField());
                }
                stmt.bindLong(4, value.getId());
            }
        };
    }

    // Returns the row IDs that insertAndReturnIdsList reports for the passed entities. The IDs are
    // only returned after setTransactionSuccessful; finally then commits, or rolls back if an
    // insert threw.
    @Override
    public List<Long> insert(MsgTypeManageEntity... msgTypeManageEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfMsgTypeManageEntity.insertAndReturnIdsList(msgTypeManageEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // The affected-row count from handleMultiple is dropped, so a caller cannot tell whether any
    // entity matched an existing id.
    @Override
    public void delete(MsgTypeManageEntity... msgTypeManageEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMsgTypeManageEntity.handleMultiple(msgTypeManageEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // _total starts at 0 and takes the summed count of rows changed across all passed entities; an
    // entity whose id matches no row adds 0.
    @Override
    public int update(MsgTypeManageEntity... msgTypeManageEntity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfMsgTypeManageEntity.handleMultiple(msgTypeManageEntity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MsgTypeManageEntity> loadAllMsgTypeManage() {
        final String _sql = "select `em_msg_type`.`id` AS `id`, `em_msg_type`.`type` AS `type`, `em_msg_type`.`extField` AS `extField` from em_msg_type";
        // The query has zero bind arguments; the pooled query must be released in finally so it
        // can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once by alias before the loop; a missing column throws
            // here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExtField = CursorUtil.getColumnIndexOrThrow(_cursor, "extField");
            // Sized to the row count up front; an empty table yields an empty list rather than
            // null.
            final List<MsgTypeManageEntity> _result = new ArrayList<MsgTypeManageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MsgTypeManageEntity _item;
                _item = new MsgTypeManageEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpExtField;
                _tmpExtField = _cursor.getString(_cursorIndexOfExtField);
                _item.setExtField(_tmpExtField);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MsgTypeManageEntity loadMsgTypeManage(String type) {
        final String _sql = "select `em_msg_type`.`id` AS `id`, `em_msg_type`.`type` AS `type`, `em_msg_type`.`extField` AS `extField` from em_msg_type where type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null type is bound as SQL NULL, and type = NULL is never true in SQL, so the query
        // finds no row and the method returns null.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExtField = CursorUtil.getColumnIndexOrThrow(_cursor, "extField");
            final MsgTypeManageEntity _result;
            // Only the first matching row is mapped, so other rows with the same type are ignored;
            // when nothing matches, the method returns null.
            if(_cursor.moveToFirst()) {
                _result = new MsgTypeManageEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpExtField;
                _tmpExtField = _cursor.getString(_cursorIndexOfExtField);
                _result.setExtField(_tmpExtField);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
