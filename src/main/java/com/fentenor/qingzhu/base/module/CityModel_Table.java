/*
 * Maps CityModel objects to the `CityModel` SQLite table for DBFlow. The Property fields name the
 * id, city, name and province columns for typed queries, the SQL strings define the create,
 * insert, update and delete statements, and the bind methods fill each ? slot in column order. The
 * text columns are read and written through the model's getters and setters, while id is read and
 * written as a field. loadFromCursor turns a row back into a model, and updateAutoIncrement stores
 * the id the database assigned.
 */
package com.fentenor.qingzhu.base.module;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class CityModel_Table extends ModelAdapter<CityModel> {

  /**
   * Primary Key
   **/
  public static final Property<Integer> id = new Property<Integer>(CityModel.class, "id");

  public static final Property<String> city = new Property<String>(CityModel.class, "city");

  public static final Property<String> name = new Property<String>(CityModel.class, "name");

  public static final Property<String> province = new Property<String>(CityModel.class, "province");

  /**
   * The column order here matches the SQL strings and the bind methods below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,city,name,province};

  public CityModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CityModel> getModelClass() {
    return CityModel.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes a bare column name such as city to `city` so it matches the switch cases; an unknown
    // name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`city`": {
        return city;
      }
      case "`name`": {
        return name;
      }
      case "`province`": {
        return province;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(CityModel model, Number id) {
    // The database returns the new row id as a Number, which is narrowed to the int id field.
    model.id= id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(CityModel model) {
    return model.id;
  }

  @Override
  public final ModelSaver<CityModel> createSingleModelSaver() {
    // The auto-increment saver fits this table because its id column is INTEGER PRIMARY KEY
    // AUTOINCREMENT.
    return new AutoIncrementModelSaver<CityModel>();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is set in slot 1 and matched in slot 5; bindToUpdateStatement binds model.id to both.
    return "UPDATE `CityModel` SET `id`=?,`city`=?,`name`=?,`province`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This full insert includes id; bindToStatement binds id to slot 1 and the three text columns
    // to slots 2 to 4.
    return "INSERT INTO `CityModel`(`id`,`city`,`name`,`province`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CityModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `city` TEXT, `name` TEXT, `province` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CityModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // This insert leaves out id so SQLite assigns one; bindToInsertStatement with start 0 uses
    // slots 1 to 3.
    return "INSERT INTO `CityModel`(`city`,`name`,`province`) VALUES (?,?,?)";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CityModel model) {
    // Each ternary yields the getter's value either way, so a null getter result becomes a null
    // value.
    values.put("`city`", model.getCity() != null ? model.getCity() : null);
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`province`", model.getProvince() != null ? model.getProvince() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CityModel model) {
    values.put("`id`", model.id);
    // Id is put first and the id-less insert mapping is reused, so both value sets carry the same
    // text columns.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CityModel model, int start) {
    // Slot numbers shift by start: with start 1, as bindToStatement passes, city goes to slot 2
    // and province to slot 4.
    statement.bindStringOrNull(1+start, model.getCity() != null ? model.getCity() : null);
    statement.bindStringOrNull(2+start, model.getName() != null ? model.getName() : null);
    statement.bindStringOrNull(3+start, model.getProvince() != null ? model.getProvince() : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CityModel model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CityModel model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.getCity() != null ? model.getCity() : null);
    statement.bindStringOrNull(3, model.getName() != null ? model.getName() : null);
    statement.bindStringOrNull(4, model.getProvince() != null ? model.getProvince() : null);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CityModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CityModel model) {
    // A missing or NULL column falls back to a default instead of throwing.
    model.id = cursor.getIntOrDefault("id");
    model.setCity(cursor.getStringOrDefault("city"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setProvince(cursor.getStringOrDefault("province"));
  }

  @Override
  public final boolean exists(CityModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as never saved and skips the count query.
    return model.id > 0 && SQLite.selectCountOf()
    .from(CityModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CityModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is id alone, so update, delete and exists all match on it.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`CityModel`";
  }

  @Override
  public final CityModel newInstance() {
    return new CityModel();
  }
}
