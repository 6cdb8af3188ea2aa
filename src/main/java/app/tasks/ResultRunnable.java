package app.tasks;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PopularAdapter;
import app.ui.HomeFragment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;

/**
 * Runnable that delivers a result to one of several targets, chosen by {@code kind}.
 */
public final class ResultRunnable implements Runnable {
    /**
     * Chosen by the constructor; each kind fixes the types that run() casts to.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultRunnable(HomeFragment fragment, ArrayList books) {
        this.kind = 1;
        this.target = fragment;
        this.argument = books;
    }

    public ResultRunnable(BitmapLoadThread thread, Bitmap bitmap) {
        this.kind = 0;
        this.target = thread;
        this.argument = bitmap;
    }

    public ResultRunnable(JobInfoSchedulerService service, JobParameters params) {
        this.kind = 2;
        this.target = service;
        this.argument = params;
    }

    public ResultRunnable(h7.q_2 merger, y8.b_2 diagnostics) {
        this.kind = 3;
        this.target = merger;
        this.argument = diagnostics;
    }

    public ResultRunnable(z7.c_2.a_2 callback, String messageId) {
        this.kind = 4;
        this.target = callback;
        this.argument = messageId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BitmapLoadThread thread = (BitmapLoadThread) target;
                Bitmap bitmap = (Bitmap) argument;
                // The bitmap may be null when decoding failed; it is passed on unchanged.
                thread.activity.showImage(bitmap);
                break;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                ArrayList books = (ArrayList) argument;
                PopularAdapter adapter = new PopularAdapter(fragment.context, books);
                ((RecyclerView) fragment.binding.secondRecyclerView).setLayoutManager(new LinearLayoutManager(fragment.context, 0, false));
                ((ProgressBar) fragment.binding.secondProgressBar).setVisibility(View.INVISIBLE);
                ((RecyclerView) fragment.binding.secondRecyclerView).setAdapter(adapter);
                break;
            }
            case 2: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // false tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false);
                break;
            }
            case 3: {
                h7.q_2 merger = (h7.q_2) target;
                y8.b_2 provider = (y8.b_2) argument;
                // While merger.b is null, providers are queued in merger.a. After that, each
                // provider's value is fetched at once with get(), still inside the lock.
                synchronized (merger) {
                    if (merger.b == null) {
                        merger.a.add(provider);
                    } else {
                        merger.b.add(provider.get());
                    }
                }
                break;
            }
            case 4: {
                z7.c_2.a_2 callback = (z7.c_2.a_2) target;
                callback.onSuccess((String) argument);
                break;
            }
        }
    }
}
