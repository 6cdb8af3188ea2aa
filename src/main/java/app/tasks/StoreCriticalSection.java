/*
 * Wraps EventStore.cleanUp as a SynchronizationGuard critical section, so the guard's
 * runCriticalSection runs the cleanup and returns its Integer result.
 */
package app.tasks;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import persistence.EventStore;

/**
 * The uploader's first critical section: cleans up the store.
 */
public final class StoreCriticalSection implements SynchronizationGuard.CriticalSection<Integer> {
    public final EventStore store;

    public StoreCriticalSection(EventStore store) {
        this.store = store;
    }

    @Override
    public Integer execute() {
        return store.cleanUp();
    }
}
