/*
 * Maps ProvinceModel objects to the `ProvinceModel` SQLite table for DBFlow. The table has three
 * columns: an auto-increment id key plus the province and name text columns. The Property fields
 * serve typed queries, the SQL strings define the statements, and the bind methods fill their ?
 * slots from the model's public fields in column order. loadFromCursor reads rows back, and
 * updateAutoIncrement stores the id SQLite assigns.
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
public final class ProvinceModel_Table extends ModelAdapter<ProvinceModel> {

  /**
   * Primary Key
   **/
  public static final Property<Integer> id = new Property<Integer>(ProvinceModel.class, "id");

  public static final Property<String> province = new Property<String>(ProvinceModel.class, "province");

  public static final Property<String> name = new Property<String>(ProvinceModel.class, "name");

  /**
   * The order here, id then province then name, matches the SQL strings and the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,province,name};

  public ProvinceModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ProvinceModel> getModelClass() {
    return ProvinceModel.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes a bare name such as name to `name` so it matches the backticked cases; unknown names
    // throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`province`": {
        return province;
      }
      case "`name`": {
        return name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ProvinceModel model, Number id) {
    // Narrows the database-assigned row id, given as a Number, to the int id field.
    model.id= id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ProvinceModel model) {
    return model.id;
  }

  @Override
  public final ModelSaver<ProvinceModel> createSingleModelSaver() {
    // The auto-increment saver fits this table because id is INTEGER PRIMARY KEY AUTOINCREMENT.
    return new AutoIncrementModelSaver<ProvinceModel>();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // With only two text columns, the WHERE id is slot 4, not 5 as in the four-column tables.
    return "UPDATE `ProvinceModel` SET `id`=?,`province`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This full insert binds id to slot 1 and the province and name columns to slots 2 and 3
    // through bindToStatement.
    return "INSERT INTO `ProvinceModel`(`id`,`province`,`name`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProvinceModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `province` TEXT, `name` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ProvinceModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns it; bindToInsertStatement with start 0 fills slots 1 and 2.
    return "INSERT INTO `ProvinceModel`(`province`,`name`) VALUES (?,?)";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProvinceModel model) {
    // Both branches give the field's own value, so a null field is stored as a null value.
    values.put("`province`", model.province != null ? model.province : null);
    values.put("`name`", model.name != null ? model.name : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ProvinceModel model) {
    values.put("`id`", model.id);
    // Id is added first and the id-less mapping is reused, so both value sets keep the same text
    // columns.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProvinceModel model, int start) {
    // Slots shift by start, so with start 1 province lands in slot 2 and name in slot 3.
    statement.bindStringOrNull(1+start, model.province != null ? model.province : null);
    statement.bindStringOrNull(2+start, model.name != null ? model.name : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ProvinceModel model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ProvinceModel model) {
    // Slot 1 sets id and slot 4 matches the WHERE clause; both take the model's current id.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.province != null ? model.province : null);
    statement.bindStringOrNull(3, model.name != null ? model.name : null);
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ProvinceModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ProvinceModel model) {
    // A missing or NULL column falls back to a default rather than throwing.
    model.id = cursor.getIntOrDefault("id");
    model.province = cursor.getStringOrDefault("province");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final boolean exists(ProvinceModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never saved, so the count query is skipped.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ProvinceModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ProvinceModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Id is the sole key column, so update, delete and exists match on it alone.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`ProvinceModel`";
  }

  @Override
  public final ProvinceModel newInstance() {
    return new ProvinceModel();
  }
}
