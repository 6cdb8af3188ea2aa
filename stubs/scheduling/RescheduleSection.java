/*
 * Only schedules the retry, and the section returns null.
 */
package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Stand-in for Data Transport's offline step: inside the guard, schedules the upload again with attempt + 1. */
public class RescheduleSection implements SynchronizationGuard.CriticalSection<Object> {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attempt;

    public RescheduleSection(Uploader uploader, TransportContext transportContext, int attempt) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        uploader.workScheduler.schedule(transportContext, attempt + 1);
        return null;
    }
}
