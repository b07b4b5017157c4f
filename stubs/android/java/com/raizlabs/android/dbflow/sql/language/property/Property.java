// Stand-in for DBFlow (com.raizlabs.android.dbflow) Property: a typed column that makes WHERE conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String columnName;

    public Property(Class<?> table, String columnName) {
        // The table argument is dropped here, while DBFlow's Property keeps it.
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> eq(T value) {
        return Operator.of(getQuery(), "=", value);
    }

    /**
     * SQL LIKE: % and _ in the value are wildcards.
     */
    public Operator<String> like(String value) {
        return Operator.of(getQuery(), " LIKE ", value);
    }
}
