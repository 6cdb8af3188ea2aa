package w7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import core.Repository;

import java.util.Map;

/** Stand-in for the realtime database: a reference to a path. */
public class e_2 extends k_2 {
    public e_2(b8.l_2 repo, b8.i_2 path) {
        super(repo, path);
    }

    public void a(b8.o0_2 registration) {
        Repository.post(registration);
    }

    /** Sets the value of each named child, keeping its priority; the task completes once written. */
    public Task<Void> updateChildren(Map<String, Object> children) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        e8.j_2 callback = new e8.j_2(source);
        a.o(() -> {
            i8.n_2 node = Repository.at(b, true);
            if (node != null) {
                for (Map.Entry<String, Object> child : children.entrySet()) {
                    node.children.computeIfAbsent(child.getKey(), key -> new i8.n_2()).value = child.getValue();
                }
            }
            callback.a(node == null ? Repository.error() : null);
        });
        return source.getTask();
    }

    public query.QuerySpecification b() {
        return getSpec();
    }
}
