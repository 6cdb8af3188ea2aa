package e8;

import com.google.android.gms.tasks.Task;

/** Stand-in for the realtime database: a write's task and its callback. */
public class d_2<T> {
    public final Task<T> a;
    public final j_2 b;

    public d_2(Task<T> task, j_2 callback) {
        this.a = task;
        this.b = callback;
    }
}
