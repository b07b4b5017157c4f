/*
 * Hands itself to a new AppDataBase_Database, whose constructor is where this holder receives its
 * database definition; the created object is not kept.
 */
package com.raizlabs.android.dbflow.config;

import com.fentenor.qingzhu.base.module.AppDataBase_Database;

/**
 * This is generated code. Please do not modify
 * (written by hand in the role of DBFlow's generated holder; FlowManager.init loads it by name)
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    new AppDataBase_Database(this);
  }
}
