/*
 * Room DAO for the user_admin table. It declares replace-on-conflict insert and update for
 * BaseData, plus a lookup of one row by userid.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fentenor.qingzhu.base.module.BaseData;

import java.util.List;

@Dao
public interface BaseDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(BaseData... baseDataLists);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(BaseData... baseDataLists);

    @Query("select * from user_admin where userid = :userid")
    BaseData getByUserid(String userid);

}
