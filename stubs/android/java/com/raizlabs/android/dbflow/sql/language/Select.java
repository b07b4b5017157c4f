// Stand-in for DBFlow (com.raizlabs.android.dbflow) Select: the SELECT part of a query.
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
