package sqlite;

import app.database.QueryBinder;

/** Stand-in for the support library's query: its SQL, and the binding of its arguments. */
public interface SupportQuery {
    String getSql();

    void bindTo(QueryBinder binder);
}
