package a4;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for Data Transport's event store: a() cleans up old events, b() records a context's next request time. */
public interface d_2 {
    int a();

    void b(TransportContext context, long timestamp);
}
