package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import persistence.EventStore;

/**
 * Stand-in for Data Transport's uploader: its context, store, scheduler and guard. With no backend
 * here, an upload records the context's next request time in the store.
 */
public class Uploader {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;

    public Uploader(Context context, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    public void logAndUpdateState(TransportContext transportContext, int attempt) {
        eventStore.recordNextCallTime(transportContext, System.currentTimeMillis());
    }
}
