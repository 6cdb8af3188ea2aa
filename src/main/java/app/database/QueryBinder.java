package app.database;

import android.database.sqlite.SQLiteQuery;

/**
 * Binds a query's arguments onto the compiled statement it wraps; indexes start at 1.
 */
public class QueryBinder {
    public final SQLiteQuery query;

    public QueryBinder(SQLiteQuery query) {
        this.query = query;
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }
}
