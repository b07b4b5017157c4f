/*
 * Room operations on em_msg_type: varargs insert, delete and update of MsgTypeManageEntity rows,
 * plus reading every row or the single row for one type name.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentenor.qingzhu.message.hyphenate.db.entity.MsgTypeManageEntity;

import java.util.List;

@Dao
public interface MsgTypeManageDao {
    /**
     * Under REPLACE, the unique type index means inserting a type that already exists swaps out
     * the old row. The returned list holds one row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(MsgTypeManageEntity... msgTypeManageEntity);

    @Delete
    void delete(MsgTypeManageEntity... msgTypeManageEntities);

    /**
     * Returns how many rows were updated, with rows matched by their primary key id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(MsgTypeManageEntity... msgTypeManageEntity);

    @Query("select * from em_msg_type")
    List<MsgTypeManageEntity> loadAllMsgTypeManage();

    /**
     * Returns null when no row has this type.
     */
    @Query("select * from em_msg_type where type = :type")
    MsgTypeManageEntity loadMsgTypeManage(String type);
}
