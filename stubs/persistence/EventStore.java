package persistence;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for Data Transport's event store: cleans up old events and records a context's next request time. */
public interface EventStore {
    int cleanUp();

    void recordNextCallTime(TransportContext transportContext, long timestamp);
}
