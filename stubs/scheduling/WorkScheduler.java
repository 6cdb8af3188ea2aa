/*
 * The delay is 1000 << attempt ms, so attempt 3 waits 8000 ms.
 */
package scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/** Stand-in for Data Transport's work scheduler: schedules an upload as a job of JobInfoSchedulerService. */
public class WorkScheduler {
    public final Context context;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    /**
     * No check skips a job that is already pending, unlike the library's scheduler.
     */
    public void schedule(TransportContext transportContext, int attempt) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", transportContext.getBackendName());
        extras.putInt("priority", PriorityMapping.toInt(transportContext.getPriority()));
        extras.putInt("attemptNumber", attempt);
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(
                new JobInfo.Builder(transportContext.getBackendName().hashCode(),
                        new ComponentName(context, JobInfoSchedulerService.class))
                        .setExtras(extras).setMinimumLatency(1000L << attempt).build());
    }
}
