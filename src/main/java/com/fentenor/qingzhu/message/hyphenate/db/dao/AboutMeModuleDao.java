package com.fentenor.qingzhu.message.hyphenate.db.dao;

import com.fentenor.qingzhu.message.hyphenate.db.entity.AboutMeModule;

public interface AboutMeModuleDao {
    Long insert(AboutMeModule module);

    void delete(AboutMeModule... modules);

    void makeAllReaded(int unreadNum);

    AboutMeModule loadAboutModule();

    int queryUnreadCount();
}
