package b8;

import androidx.appcompat.widget.c0_2;

import core.Repository;
import i8.n_2;
import query.QuerySpecification;

/** Stand-in for the realtime database: a single-value registration, delivered once when run. */
public class o0_2 implements Runnable {
    final w7.i_2 listener;
    final QuerySpecification spec;

    public o0_2(l_2 repo, w7.i_2 listener, QuerySpecification spec) {
        this.listener = listener;
        this.spec = spec;
    }

    public void run() {
        if (Repository.root() == null) {
            listener.a(Repository.error());
            return;
        }
        n_2 node = Repository.at(spec.path, false);
        String[] keys = spec.path.keys;
        listener.b(new c0_2(keys.length == 0 ? null : keys[keys.length - 1], new i8.i_2(node == null ? new n_2() : node)));
    }
}
