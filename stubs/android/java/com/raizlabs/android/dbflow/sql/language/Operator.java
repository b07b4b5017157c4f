// Stand-in for DBFlow (com.raizlabs.android.dbflow) Operator: "column op ?" with its value bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final T value;

    public static <T> Operator<T> of(String columnName, String operation, T value) {
        return new Operator<>(columnName, operation, value);
    }

    private Operator(String columnName, String operation, T value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public String getQuery() {
        if (value == null) {
            // SQL never matches "= NULL"; an eq(null) asks for the NULL rows.
            return columnName + ("=".equals(operation) ? " IS NULL" : operation + "NULL");
        }
        // Values are bound as ? parameters in their String.valueOf form. DBFlow instead writes the
        // escaped value into the SQL text.
        return columnName + operation + "?";
    }

    @Override
    public void appendArgs(List<String> args) {
        if (value != null) {
            args.add(String.valueOf(value));
        }
    }
}
