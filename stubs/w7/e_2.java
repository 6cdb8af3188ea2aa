/** Stand-in for the realtime database: a reference to a path. */
package w7;

public class e_2 extends k_2 {
    public e_2(b8.l_2 repo, b8.i_2 path) {
        super(repo, path);
    }

    public void a(b8.o0_2 r) {
        core.Repository.post(r);
    }

    /** Sets the value of each named child, keeping its priority; the task completes once written. */
    public com.google.android.gms.tasks.Task<Void> updateChildren(java.util.Map<String, Object> children) {
        com.google.android.gms.tasks.TaskCompletionSource<Void> source = new com.google.android.gms.tasks.TaskCompletionSource<>();
        e8.j_2 callback = new e8.j_2(source);
        a.o(() -> {
            i8.n_2 node = core.Repository.at(b, true);
            if (node != null) {
                for (java.util.Map.Entry<String, Object> child : children.entrySet()) {
                    node.k.computeIfAbsent(child.getKey(), key -> new i8.n_2()).v = child.getValue();
                }
            }
            callback.a(node == null ? core.Repository.error() : null);
        });
        return source.getTask();
    }

    public query.QuerySpecification b() {
        return getSpec();
    }
}
