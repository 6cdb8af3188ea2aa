/** Stand-in for the realtime database: a priority write. */
package w7;

public class d_2 implements Runnable {
    final e_2 r;
    final i8.n_2 p;
    final e8.d_2 f;

    public d_2(e_2 ref, i8.n_2 priority, e8.d_2 future) {
        r = ref;
        p = priority;
        f = future;
    }

    public void run() {
        i8.n_2 n = core.Repository.at(r.b, true);
        if (n != null) n.p = p.getValue();
        f.b.a(n == null ? core.Repository.error() : null);
    }
}
