package androidx.appcompat.widget;

import app.database.QueryBinder;
import sqlite.SupportQuery;

/**
 * Stand-in for a library class that the app's code reaches under one name in two roles: an SQL
 * query with no arguments (DatabaseWrapper.queryRaw) and a snapshot of the realtime database
 * stand-in (its key through h(), its node in b).
 */
public class c0_2 implements SupportQuery {
    public final String sql;
    public final String key;
    public final Object b;

    public c0_2(String sql) {
        this.sql = sql;
        this.key = null;
        this.b = null;
    }

    public c0_2(String key, Object node) {
        this.sql = null;
        this.key = key;
        this.b = node;
    }

    public String h() {
        return key;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(QueryBinder binder) {
    }
}
