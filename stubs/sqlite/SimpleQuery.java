package sqlite;

import app.database.QueryBinder;

/** Stand-in for the support library's query with no arguments: its SQL only. */
public class SimpleQuery implements SupportQuery {
    public final String sql;

    public SimpleQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(QueryBinder binder) {
    }
}
