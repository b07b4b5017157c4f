package com.fentenor.qingzhu.message.hyphenate.db.dao;

import com.fentenor.qingzhu.message.hyphenate.db.entity.AppKeyEntity;

import java.util.List;

public interface AppKeyDao {
    List<AppKeyEntity> queryKey(String key);

    List<Long> insert(AppKeyEntity... objs);

    List<Long> insert(List<AppKeyEntity> objs);

    void deleteAppKey(String key);

    List<AppKeyEntity> loadAllAppKeys();
}
