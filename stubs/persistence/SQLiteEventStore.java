/*
 * Tables are made at schema version 1, and an upgrade changes nothing.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.rating.TaskCallback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Stand-in for Data Transport's event store in SQLite: events, transport contexts and dropped
 * event counts. It is also the uploader's guard: a critical section runs in one transaction.
 */
public class SQLiteEventStore extends SQLiteOpenHelper implements EventStore, SynchronizationGuard {
    public static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    public interface TransactionFunction {
        Object apply(Object input);
    }

    public SQLiteEventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, next_request_ms INTEGER)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason TEXT, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Object inTransaction(TransactionFunction function) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void recordDropped(int count, LogEventDropped.Reason reason, String transportName) {
        getWritableDatabase().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) "
                + "DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[]{transportName, reason.name(), count});
    }

    /**
     * Drops the events older than MAX_AGE_MS and returns how many went.
     */
    @Override
    public int cleanUp() {
        return (Integer) inTransaction(new TaskCallback(this, System.currentTimeMillis() - MAX_AGE_MS));
    }

    @Override
    public void recordNextCallTime(TransportContext context, long timestamp) {
        inTransaction(new TaskCallback(timestamp, context));
    }

    @Override
    public <T> T runCriticalSection(CriticalSection<T> section) {
        // Here any SQLiteException, even one thrown inside the section, becomes a
        // SynchronizationException at once, while the library's store keeps retrying to take the
        // lock until a timeout.
        try {
            return (T) inTransaction(db -> section.execute());
        } catch (SQLiteException e) {
            throw new SynchronizationException("Error obtaining the store's lock", e);
        }
    }
}
