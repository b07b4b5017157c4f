/*
 * Maps AreaModel objects to the `AreaModel` SQLite table for DBFlow. The static Property fields
 * name the four columns for typed queries, the SQL strings define the create, insert, update and
 * delete statements, and the bind methods fill each statement's ? slots from the model's public
 * fields in column order. loadFromCursor reads a row back into a model. Rows are keyed by the
 * auto-increment id, which updateAutoIncrement writes back into the model after a save.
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
public final class AreaModel_Table extends ModelAdapter<AreaModel> {

  /**
   * Primary Key
   **/
  public static final Property<Integer> id = new Property<Integer>(AreaModel.class, "id");

  public static final Property<String> area = new Property<String>(AreaModel.class, "area");

  public static final Property<String> name = new Property<String>(AreaModel.class, "name");

  public static final Property<String> city = new Property<String>(AreaModel.class, "city");

  /**
   * The column order here matches the order the SQL strings and bind methods use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,area,name,city};

  public AreaModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AreaModel> getModelClass() {
    return AreaModel.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Turns a bare name such as area into `area` so it can match the backticked cases; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`area`": {
        return area;
      }
      case "`name`": {
        return name;
      }
      case "`city`": {
        return city;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(AreaModel model, Number id) {
    // Narrows the row id the database assigned, given as a Number, to the model's int field.
    model.id= id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(AreaModel model) {
    return model.id;
  }

  @Override
  public final ModelSaver<AreaModel> createSingleModelSaver() {
    // The auto-increment saver fits this table because id is declared INTEGER PRIMARY KEY
    // AUTOINCREMENT.
    return new AutoIncrementModelSaver<AreaModel>();
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is both set, as slot 1, and matched, as slot 5; bindToUpdateStatement binds the same
    // id to both.
    return "UPDATE `AreaModel` SET `id`=?,`area`=?,`name`=?,`city`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery this includes id, so bindToStatement puts id in slot 1 and
    // area, name and city in slots 2 to 4.
    return "INSERT INTO `AreaModel`(`id`,`area`,`name`,`city`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AreaModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `area` TEXT, `name` TEXT, `city` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AreaModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns it; bindToInsertStatement with start 0 fills area, name and
    // city in slots 1 to 3.
    return "INSERT INTO `AreaModel`(`area`,`name`,`city`) VALUES (?,?,?)";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AreaModel model) {
    // Both branches of each check give the same value, so a null field is stored as SQL NULL.
    values.put("`area`", model.area != null ? model.area : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`city`", model.city != null ? model.city : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, AreaModel model) {
    values.put("`id`", model.id);
    // The id-less insert mapping is reused after id is added, so the text columns always match
    // between the two.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AreaModel model, int start) {
    // Slots are shifted by start: 0 for the id-less insert, or 1 when id takes slot 1, so area
    // lands in slot 1+1=2.
    statement.bindStringOrNull(1+start, model.area != null ? model.area : null);
    statement.bindStringOrNull(2+start, model.name != null ? model.name : null);
    statement.bindStringOrNull(3+start, model.city != null ? model.city : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AreaModel model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AreaModel model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.area != null ? model.area : null);
    statement.bindStringOrNull(3, model.name != null ? model.name : null);
    statement.bindStringOrNull(4, model.city != null ? model.city : null);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AreaModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AreaModel model) {
    // A missing or NULL column falls back to a default instead of throwing.
    model.id = cursor.getIntOrDefault("id");
    model.area = cursor.getStringOrDefault("area");
    model.name = cursor.getStringOrDefault("name");
    model.city = cursor.getStringOrDefault("city");
  }

  @Override
  public final boolean exists(AreaModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as unsaved and skips the query; otherwise a row must match the
    // primary-key clause.
    return model.id > 0 && SQLite.selectCountOf()
    .from(AreaModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AreaModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the id column alone, so update, delete and exists all match rows on id only.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`AreaModel`";
  }

  @Override
  public final AreaModel newInstance() {
    return new AreaModel();
  }
}
