/*
 * Declares the qz_sys_message operations: an insert that replaces on conflict, delete, a
 * table-wide write of unReadedNum, and reads of the first row and its unread count.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fentenor.qingzhu.message.hyphenate.db.entity.SystemModule;

@Dao
public interface SystemModuleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(SystemModule messageModule);

    @Delete
    void delete(SystemModule... messageModules);

    /**
     * Sets unReadedNum on every row to the value passed in, since there is no WHERE clause.
     */
    @Query("update qz_sys_message set unReadedNum = :unReadedNum")
    void makeAllReaded(int unReadedNum);


    @Query("select * from qz_sys_message")
    SystemModule loadSysNotice();

    @Query("select unReadedNum from qz_sys_message ")
    int queryUnreadCount();
}
