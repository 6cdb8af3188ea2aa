/** Stand-in for the realtime database: a write's task and its callback. */
package e8;

import com.google.android.gms.tasks.Task;

public class d_2<T> {
    public final Task<T> a;
    public final j_2 b;

    public d_2(Task<T> a, j_2 b) {
        this.a = a;
        this.b = b;
    }
}
