package w7;

import core.Repository;

/** Stand-in for the realtime database: a priority write. */
public class d_2 implements Runnable {
    final e_2 reference;
    final i8.n_2 priority;
    final e8.d_2 future;

    public d_2(e_2 reference, i8.n_2 priority, e8.d_2 future) {
        this.reference = reference;
        this.priority = priority;
        this.future = future;
    }

    public void run() {
        i8.n_2 node = Repository.at(reference.b, true);
        if (node != null) {
            node.priority = priority.getValue();
        }
        future.b.a(node == null ? Repository.error() : null);
    }
}
