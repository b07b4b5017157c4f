/*
 * Room row for one appkey, keyed by the non-null key string. Its timestamp is set at construction
 * and can be changed with setTimestamp.
 */
package com.fentenor.qingzhu.message.hyphenate.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 表 app_key：用过的 appkey 和时间戳
 */
@Entity(tableName = "app_key")
public class AppKeyEntity {
    @PrimaryKey
    @NonNull
    private String appKey;
    private double timestamp;

    public AppKeyEntity(@NonNull String appKey) {
        this.appKey = appKey;
        // The long from currentTimeMillis is widened to double; millisecond values stay exact
        // because they are far below 2^53.
        this.timestamp = System.currentTimeMillis();
    }

    @NonNull
    public String getAppKey() {
        return appKey;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }
}
