/** Stand-in for the realtime database: completion callback of a write. */
package e8;

import com.google.android.gms.tasks.TaskCompletionSource;

public class j_2 {
    final TaskCompletionSource<Void> s;

    public j_2(TaskCompletionSource<Void> s) {
        this.s = s;
    }

    public void a(w7.b_2 error) {
        if (error == null) s.setResult(null);
        else s.setException(error);
    }
}
