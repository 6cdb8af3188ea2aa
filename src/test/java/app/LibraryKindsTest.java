/*
 * Robolectric tests for how ActionRunnable, ResultRunnable, DeferredRunnable and TaskCallback act
 * on the kind of object they are given: a provider holder, a lazy set, an event handler, a
 * message-id callback, a job service, an uploader and store transactions. Each test runs the
 * runnable directly on the test thread and then checks the recorded calls in received, rows in the
 * SQLite store, or pending JobScheduler jobs. JUnit builds a new instance for each test, so these
 * fields start fresh each time.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import app.rating.TaskCallback;
import app.tasks.ActionRunnable;
import app.tasks.DeferredRunnable;
import app.tasks.ResultRunnable;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import components.LazySet;
import components.OptionalProvider;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import messaging.MessageIdCallback;
import persistence.SQLiteEventStore;
import scheduling.Uploader;
import scheduling.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class LibraryKindsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final SQLiteEventStore store = new SQLiteEventStore(context, "events.db");
    /**
     * The "cct" backend matches the rows inserted below and the WHERE clause in the last test.
     */
    final TransportContext transport = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
    final List<Object> received = new ArrayList<>();

    @Test
    public void aProviderIsInstalledOnceAndQueuedUntilTheSetIsReady() {
        OptionalProvider holder = new OptionalProvider(received::add);
        Provider<Object> provider = () -> "value";
        // The first run hands the provider to the listener, sets delegate and clears handler; a
        // second run throws, so a provider is installed only once.
        new ActionRunnable(holder, provider).run();
        assertEquals(Arrays.asList(provider), received);
        assertSame(provider, holder.delegate);
        assertNull(holder.handler);
        assertThrows(IllegalStateException.class, new ActionRunnable(holder, provider)::run);

        LazySet set = new LazySet();
        // With actualSet still null the provider is queued in providers; once actualSet exists, a
        // run adds the provider's value "value" instead.
        new ResultRunnable(set, provider).run();
        assertEquals(new HashSet<>(Arrays.asList(provider)), set.providers);
        set.actualSet = new HashSet<>();
        new ResultRunnable(set, provider).run();
        assertEquals(new HashSet<>(Arrays.asList("value")), set.actualSet);
    }

    @Test
    public void eventsAndMessageIdsReachTheirHandlers() {
        Event<String> event = new Event<>(String.class, "payload");
        // The entry's key is the handler, and the assertion shows it receives the Event object
        // itself.
        new ActionRunnable(new AbstractMap.SimpleEntry<EventHandler<String>, Object>(received::add, null), event).run();
        MessageIdCallback callback = new MessageIdCallback() {
            @Override
            public void onMessageId(String messageId) {
                received.add("a " + messageId);
            }

            @Override
            public void onSuccess(String messageId) {
                received.add("onSuccess " + messageId);
            }
        };
        // The assertion shows ActionRunnable routes to onMessageId and ResultRunnable routes to
        // onSuccess.
        new ActionRunnable(callback, "1").run();
        new ResultRunnable(callback, "2").run();
        assertEquals(Arrays.asList(event, "a 1", "onSuccess 2"), received);
    }

    @Test
    public void aFinishedJobIsNotRescheduled() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Run with a null second argument, the job finishes and no reschedule is requested.
        new ResultRunnable(service, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertEquals(false, shadowOf(service).getIsRescheduleNeeded());
    }

    void upload(SynchronizationGuard guard) {
        Uploader uploader = new Uploader(context, store, new WorkScheduler(context), guard);
        // Runs an upload at attempt 2 and expects the completion callback exactly once.
        new DeferredRunnable(uploader, transport, 2, () -> received.add("done")).run();
        assertEquals(Arrays.asList("done"), received);
    }

    int scheduledAttempt() {
        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        // -1 means no pending job; otherwise this returns the first job's attemptNumber extra.
        return jobs.isEmpty() ? -1 : jobs.get(0).getExtras().getInt("attemptNumber");
    }

    long count(String table) {
        return DatabaseUtils.queryNumEntries(store.getReadableDatabase(), table);
    }

    @Test
    public void anUploadCleansUpThenRunsOnlineOrIsRescheduledOffline() {
        SQLiteDatabase db = store.getWritableDatabase();
        // Two cct events with timestamps 0 and 1 ms and one fl event stamped now.
        db.execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES ('cct', 0), ('cct', 1), ('fl', ?)",
                new Object[]{System.currentTimeMillis()});
        // The store itself is passed as the guard.
        upload(store);
        // Both old cct events are dropped and logged as one row with count 2, leaving only the fl
        // event; nothing is rescheduled while online.
        assertEquals(1, count("events"));
        assertEquals("cct MESSAGE_TOO_OLD 2", DatabaseUtils.stringForQuery(db,
                "SELECT log_source || ' ' || reason || ' ' || events_dropped_count FROM log_event_dropped", null));
        assertEquals(1, count("transport_contexts"));
        assertEquals(-1, scheduledAttempt());

        received.clear();
        // With no active network the upload reschedules at attempt 3, which is the passed 2 plus
        // 1.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        upload(store);
        assertEquals(3, scheduledAttempt());
    }

    @Test
    public void aGuardThatCantBeHadReschedulesWithTheNextAttempt() {
        upload(new SynchronizationGuard() {
            @Override
            public <T> T runCriticalSection(CriticalSection<T> section) {
                // The guard always refuses, so cleanup never runs, yet the job is still
                // rescheduled at attempt 3.
                throw new SynchronizationException("locked", null);
            }
        });
        assertEquals(3, scheduledAttempt());
    }

    @Test
    public void theNextRequestTimeIsUpdatedOrInserted() {
        store.inTransaction(new TaskCallback(100L, transport));
        // The second call updates the existing row for the transport, so group_concat gives "200"
        // rather than "100,200".
        store.inTransaction(new TaskCallback(200L, transport));
        assertEquals("200", DatabaseUtils.stringForQuery(store.getReadableDatabase(),
                "SELECT group_concat(next_request_ms) FROM transport_contexts WHERE backend_name = 'cct'", null));
    }
}
