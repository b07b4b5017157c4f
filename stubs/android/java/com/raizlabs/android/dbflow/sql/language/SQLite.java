// Stand-in for DBFlow (com.raizlabs.android.dbflow) SQLite: entry of the query language
// (select().from(..).where(..).queryList()/querySingle(), selectCountOf()...hasData(..)).
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /**
     * SELECT * (every column of the table).
     */
    public static Select select() {
        return new Select(false);
    }

    /**
     * SELECT COUNT(*).
     */
    public static Select selectCountOf() {
        return new Select(true);
    }
}
