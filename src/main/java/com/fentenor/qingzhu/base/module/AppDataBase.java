/*
 * Gives DBFlow the database name and schema version that the @Database annotation reads.
 */
package com.fentenor.qingzhu.base.module;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * 数据库
 */
@Database(name = AppDataBase.NAME, version = AppDataBase.VERSION)
public class AppDataBase {

    public static final String NAME = "AppDataBase";

    public static final int VERSION = 1;

}
