package e8;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the realtime database: completion callback of a write. */
public class j_2 {
    final TaskCompletionSource<Void> source;

    public j_2(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    public void a(w7.b_2 error) {
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(error);
        }
    }
}
