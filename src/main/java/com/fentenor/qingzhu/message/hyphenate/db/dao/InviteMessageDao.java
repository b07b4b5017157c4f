/*
 * Declares three Room operations on invite notifications: insert one row, list all rows newest
 * first, and change one row's status. Every row is found by its time key.
 */
package com.fentenor.qingzhu.message.hyphenate.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fentenor.qingzhu.message.hyphenate.db.entity.InviteMessage;

import java.util.List;

/**
 * 表 em_invite_message（好友/群邀请通知）的 DAO：HyphenateHelper 收到邀请时写入，新朋友界面列出并改状态。
 */
@Dao
public interface InviteMessageDao {
    /**
     * Because time is the primary key, inserting a message with the same time as a stored row
     * replaces that row. The returned Long is the row id SQLite reports for the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(InviteMessage message);

    /**
     * 全部通知，新的在前
     */
    @Query("select * from em_invite_message order by time desc")
    List<InviteMessage> loadAll();

    /**
     * 按 time（主键）改一条通知的状态，status 是 InviteMessageStatus 的名字
     */
    @Query("update em_invite_message set status = :status where time = :time")
    void updateStatus(long time, String status);
}
