/*
 * Adapts a platform SQLite database to the support database interface, running queries through a
 * cursor factory so each query binds its own arguments to the compiled statement.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import sqlite.SimpleQuery;
import sqlite.SupportDatabase;
import sqlite.SupportQuery;

public class DatabaseWrapper implements SupportDatabase {

    /**
     * Passed as the raw selection arguments, because values are bound later by the query itself.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public String getPath() {
        return database.getPath();
    }

    /**
     * The factory receives the compiled statement, binds the arguments there, then wraps it in a
     * plain cursor; the trailing null gives no edit table.
     */
    public Cursor query(final SupportQuery query) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                    String editTable, SQLiteQuery query1) {
                // bind the query's arguments to the compiled statement before the cursor is built
                query.bindTo(new QueryBinder(query1));
                return new SQLiteCursor(masterQuery, editTable, query1);
            }
        }, query.getSql(), NO_ARGS, null);
    }

    @Override
    public void close() {
        database.close();
    }

    public Cursor queryRaw(String query) {
        return query(new SimpleQuery(query));
    }
}
