/*
 * Delivers five kinds of result. As in ActionRunnable, each constructor fixes kind, keeps the
 * receiver in target and the payload in argument, and run switches on kind. Kind 0 hands a decoded
 * bitmap from BitmapLoadThread to the activity, kind 1 fills HomeFragment's second horizontal
 * list, kind 2 tells the job scheduler that a job is done, kind 3 adds a provider to a LazySet,
 * and kind 4 reports a message id as success. The kind numbers are independent of
 * ActionRunnable's, so the same number means a different action in each class.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PopularAdapter;
import app.ui.HomeFragment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.inject.Provider;

import components.LazySet;
import messaging.MessageIdCallback;

import java.util.ArrayList;

/**
 * Runnable that delivers a result to one of several targets, chosen by {@code kind}.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultRunnable(HomeFragment fragment, ArrayList items) {
        this.kind = 1;
        this.target = fragment;
        this.argument = items;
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

    public ResultRunnable(LazySet lazySet, Provider provider) {
        this.kind = 3;
        this.target = lazySet;
        this.argument = provider;
    }

    public ResultRunnable(MessageIdCallback callback, String messageId) {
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
                // The bitmap is null when decoding failed, and showImage receives it unchanged.
                thread.activity.showImage(bitmap);
                break;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                ArrayList items = (ArrayList) argument;
                PopularAdapter adapter = new PopularAdapter(fragment.context, items);
                ((RecyclerView) fragment.binding.secondRecyclerView).setLayoutManager(new LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false));
                // Uses the second list and progress bar, whereas ActionRunnable kind 2 fills the
                // first.
                fragment.binding.secondProgressBar.setVisibility(View.INVISIBLE);
                ((RecyclerView) fragment.binding.secondRecyclerView).setAdapter(adapter);
                break;
            }
            case 2: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // The false argument marks the job finished without asking for it to be
                // rescheduled.
                service.jobFinished(params, false);
                break;
            }
            case 3: {
                LazySet lazySet = (LazySet) target;
                Provider provider = (Provider) argument;
                // While actualSet is null, providers are queued in providers. After that, each
                // provider's value is fetched at once with get(), still inside the lock.
                synchronized (lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.actualSet.add(provider.get());
                    }
                }
                break;
            }
            case 4: {
                MessageIdCallback callback = (MessageIdCallback) target;
                callback.onSuccess((String) argument);
                break;
            }
        }
    }
}
