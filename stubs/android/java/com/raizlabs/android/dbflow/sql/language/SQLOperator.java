// Stand-in for DBFlow (com.raizlabs.android.dbflow) SQLOperator: a WHERE condition with its bound values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * The condition as SQL, with a ? for each value.
     */
    String getQuery();

    /**
     * Adds the values for the ? marks, in order.
     */
    void appendArgs(List<String> args);
}
