/** Stand-in for the realtime database: a single-value registration, delivered once when run. */
package b8;

import androidx.appcompat.widget.c0_2;
import core.Repository;
import i8.n_2;

public class o0_2 implements Runnable {
    final w7.i_2 l;
    final query.QuerySpecification s;

    public o0_2(l_2 repo, w7.i_2 l, query.QuerySpecification s) {
        this.l = l;
        this.s = s;
    }

    public void run() {
        if (Repository.root() == null) {
            l.a(Repository.error());
            return;
        }
        n_2 n = Repository.at(s.path, false);
        String[] k = s.path.keys;
        l.b(new c0_2(k.length == 0 ? null : k[k.length - 1], new i8.i_2(n == null ? new n_2() : n)));
    }
}
