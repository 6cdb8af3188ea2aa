/*
 * Carries deferred work in one of three modes chosen by the constructor, reusing the same four
 * fields in each mode. Modes 0 and 1 fill FinalImageActivity's url list around a starting position
 * in two steps. Mode 0 prepends the entries before the position, then posts a mode 1 instance to
 * the view pager, which appends the entries after it and clears the source list. The uploader mode
 * runs a store section under the synchronization guard, then either reschedules through the guard
 * or logs and updates state, depending on connectivity; its callback runs in a finally block.
 */
package app.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.viewpager2.widget.ViewPager2;

import adapters.FullSizeAdapter;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import persistence.EventStore;
import scheduling.RescheduleSection;
import scheduling.Uploader;

import java.util.ArrayList;
import java.util.Objects;

public final class DeferredRunnable implements Runnable {
    /**
     * Values 0 and 1 are the url-filling steps; the uploader constructor sets 2, and any value
     * other than 0 or 1 takes the uploader branch.
     */
    public final int mode;

    /**
     * Holds a FinalImageActivity in modes 0 and 1 and an Uploader otherwise; list and callback
     * hold either the url list and adapter or the TransportContext and the Runnable, and position
     * doubles as the attempt count.
     */
    public final Object target;
    public final int position;
    public final Object list;
    public final Object callback;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FinalImageActivity activity = (FinalImageActivity) target;
                int position = this.position;
                ArrayList urls = (ArrayList) this.list;
                FullSizeAdapter adapter = (FullSizeAdapter) callback;
                Objects.requireNonNull(activity);
                if (position != 0) {
                    // Walks backward from position - 1 and inserts each entry at index 0, so the
                    // prepended entries keep their order; for position 3 the inserts are urls[2],
                    // urls[1], urls[0], which leaves urls[0], urls[1], urls[2] at the front.
                    for (int i = position - 1; i >= 0; i--) {
                        // An empty source list leaves the screen instead of reading an entry from
                        // it.
                        if (urls.size() < 1) {
                            activity.onBackPressed();
                            return;
                        }
                        String url = (String) urls.get(i);
                        activity.urls.add(0, url);
                    }
                }
                int to = activity.urls.size() - 1;
                adapter.notifyItemRangeInserted(0, to);

                // The rest of the list is appended later by a task posted to the view pager, and
                // only when entries remain after position.
                if (position < urls.size() - 1) {
                    ((ViewPager2) activity.binding.viewPager).post(new DeferredRunnable(activity, position, urls, adapter, 1));
                }
                return;
            }
            case 1: {
                FinalImageActivity activity = (FinalImageActivity) target;
                int position = this.position;
                ArrayList urls = (ArrayList) this.list;
                FullSizeAdapter adapter = (FullSizeAdapter) callback;
                int initialSize = activity.urls.size();
                // Appends the entries after position; for example, with 10 urls and position 3 it
                // adds urls[4] to urls[9], a count of 6, and reports them as inserted from index
                // 4.
                int start = position + 1;

                for (int i = start; i < urls.size(); i++) {
                    activity.urls.add((String) urls.get(i));
                }
                int finalSize = activity.urls.size();
                adapter.notifyItemRangeInserted(start, finalSize - initialSize);
                // The source list is emptied once its remaining entries have been copied into the
                // activity.
                urls.clear();
                return;
            }
            default:
                Uploader uploader = (Uploader) target;
                TransportContext transportContext = (TransportContext) list;
                int attempt = position;
                Runnable callback = (Runnable) this.callback;
                Objects.requireNonNull(uploader);

                try {
                    SynchronizationGuard guard = uploader.guard;
                    EventStore store = uploader.eventStore;
                    Objects.requireNonNull(store);
                    // The store section runs first under the guard; a SynchronizationException
                    // from either guarded section skips to the catch and schedules a retry.
                    guard.runCriticalSection(new StoreCriticalSection(store));
                    ConnectivityManager connectivityManager = (ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // With no connected active network, the work is handed to the guard to be
                    // rescheduled. Otherwise it runs now.
                    boolean isConnected = networkInfo != null && networkInfo.isConnected();
                    if (!isConnected) {
                        uploader.guard.runCriticalSection(new RescheduleSection(uploader, transportContext, attempt));
                    } else {
                        uploader.logAndUpdateState(transportContext, attempt);
                    }
                } catch (SynchronizationException e) {
                    // When the guard can't be had, the work is passed on with attempt raised by one.
                    uploader.workScheduler.schedule(transportContext, attempt + 1);
                } finally {
                    // Runs whether the work ran now, was rescheduled or could not get the guard,
                    // so the caller hears back in each case.
                    callback.run();
                }
        }
    }

    /**
     * Uploader form: mode 2, with the TransportContext kept in list and the attempt count in
     * position.
     */
    public DeferredRunnable(Uploader uploader, TransportContext transportContext, int attempt, Runnable callback) {
        this.mode = 2;
        this.target = uploader;
        this.list = transportContext;
        this.position = attempt;
        this.callback = callback;
    }

    public DeferredRunnable(FinalImageActivity activity, int position, ArrayList urls, FullSizeAdapter adapter, int mode) {
        this.mode = mode;
        this.target = activity;
        this.position = position;
        this.list = urls;
        this.callback = adapter;
    }
}
