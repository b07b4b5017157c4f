package com.fentenor.qingzhu.message.hyphenate.db;

import androidx.room.RoomDatabase;

import com.fentenor.qingzhu.message.hyphenate.db.dao.AboutMeModuleDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.AppKeyDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.BaseDataDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.EmUserDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.FriendsDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.InviteMessageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.MsgTypeManageDao;
import com.fentenor.qingzhu.message.hyphenate.db.dao.SystemModuleDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract EmUserDao userDao();

    public abstract AppKeyDao appKeyDao();

    public abstract SystemModuleDao systemModuleDao();

    public abstract InviteMessageDao inviteMessageDao();

    public abstract MsgTypeManageDao msgTypeManageDao();

    public abstract AboutMeModuleDao aboutMeModuleDao();

    public abstract BaseDataDao baseDataDao();

    public abstract FriendsDao friendsDao();

}
