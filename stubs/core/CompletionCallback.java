package core;

import com.google.android.gms.tasks.TaskCompletionSource;

import database.ListenerError;

/** Stand-in for the realtime database: completion callback of a write. */
public class CompletionCallback {
    final TaskCompletionSource<Void> source;

    public CompletionCallback(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    public void onComplete(ListenerError error) {
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(error);
        }
    }
}
