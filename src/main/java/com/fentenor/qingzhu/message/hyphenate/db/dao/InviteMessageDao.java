package com.fentenor.qingzhu.message.hyphenate.db.dao;

import androidx.room.Dao;

/**
 * 表 em_invite_message（好友/群邀请通知）的 DAO。代码里还没有地方读写这张表，所以没有方法；表由 AppDatabase_Impl 建好。
 */
@Dao
public interface InviteMessageDao {
}
