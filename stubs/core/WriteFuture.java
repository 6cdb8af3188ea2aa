package core;

import com.google.android.gms.tasks.Task;

/** Stand-in for the realtime database: a write's task and its callback. */
public class WriteFuture<T> {
    public final Task<T> task;
    public final CompletionCallback callback;

    public WriteFuture(Task<T> task, CompletionCallback callback) {
        this.task = task;
        this.callback = callback;
    }
}
