/*
 * Describes the AppDataBase database to DBFlow. The constructor registers the ProvinceModel,
 * CityModel and AreaModel table adapters with the holder, and the name and version are read from
 * AppDataBase constants.
 */
package com.fentenor.qingzhu.base.module;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * This is generated code. Please do not modify
 * (written by hand in the role of DBFlow's generated definition of AppDataBase; registered by
 * com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder)
 */
public final class AppDataBase_Database extends DatabaseDefinition {

  public AppDataBase_Database(DatabaseHolder holder) {
    // Only models whose adapter is added here belong to this database definition.
    addModelAdapter(new ProvinceModel_Table(this), holder);
    addModelAdapter(new CityModel_Table(this), holder);
    addModelAdapter(new AreaModel_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDataBase.class;
  }

  @Override
  public final String getDatabaseName() {
    return AppDataBase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return AppDataBase.VERSION;
  }
}
