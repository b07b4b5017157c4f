// Stand-in for DBFlow (com.raizlabs.android.dbflow) Where: runs the query on the table's SQLite database
// (values bound as parameters) and loads the rows through the table's ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final OperatorGroup group = OperatorGroup.clause();

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
    }

    /**
     * Only a WHERE and an optional LIMIT are built. DBFlow's Where also takes ORDER BY, GROUP BY,
     * HAVING and OFFSET.
     */
    private String getQuery(ModelAdapter<T> adapter, String limit) {
        String query = (from.select.count ? "SELECT COUNT(*) FROM " : "SELECT * FROM ") + adapter.getTableName()
                + " WHERE " + group.getQuery();
        return limit == null ? query : query + " LIMIT " + limit;
    }

    private String[] getArgs() {
        List<String> args = new ArrayList<>();
        group.appendArgs(args);
        return args.toArray(new String[0]);
    }

    private List<T> query(DatabaseWrapper wrapper, String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(getQuery(adapter, limit), getArgs());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Every matching row, in table order; an empty list when none match.
     */
    public List<T> queryList() {
        return query(FlowManager.getWritableDatabaseForTable(from.table), null);
    }

    /**
     * The first matching row, or null.
     */
    public T querySingle() {
        List<T> list = query(FlowManager.getWritableDatabaseForTable(from.table), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Whether any row matches (for a COUNT query: whether the count is above 0).
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        FlowCursor cursor = wrapper.rawQuery(getQuery(adapter, from.select.count ? null : "1"), getArgs());
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !from.select.count || cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
