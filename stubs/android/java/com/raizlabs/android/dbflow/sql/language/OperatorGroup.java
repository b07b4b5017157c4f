// Stand-in for DBFlow (com.raizlabs.android.dbflow) OperatorGroup: conditions joined with AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    /**
     * Only AND joining exists here. DBFlow's OperatorGroup also offers or().
     */
    public OperatorGroup and(SQLOperator sqlOperator) {
        conditions.add(sqlOperator);
        return this;
    }

    @Override
    public String getQuery() {
        if (conditions.isEmpty()) {
            return "1";
        }
        StringBuilder query = new StringBuilder("(");
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            query.append(conditions.get(i).getQuery());
        }
        return query.append(")").toString();
    }

    @Override
    public void appendArgs(List<String> args) {
        for (SQLOperator condition : conditions) {
            condition.appendArgs(args);
        }
    }
}
