/** Stand-in for the realtime database: a child-event registration, delivered once when run. */
package core;

import androidx.appcompat.widget.c0_2;
import database.ChildListener;
import i8.n_2;
import java.util.*;
import query.QuerySpecification;

public class ChildRegistration implements Runnable {
    final ChildListener l;
    final QuerySpecification s;

    public ChildRegistration(Repository repo, ChildListener l, QuerySpecification s) {
        this.l = l;
        this.s = s;
    }

    public void run() {
        if (Repository.root() == null) {
            l.onCancelled(Repository.error());
            return;
        }
        n_2 n = Repository.at(s.path, false);
        List<Map.Entry<String, n_2>> e = new ArrayList<>((n == null ? new n_2() : n).k.entrySet());
        // no priority first, then numbers ascending, then by key
        e.sort(Comparator.<Map.Entry<String, n_2>>comparingDouble(x -> x.getValue().p == null ? Double.NEGATIVE_INFINITY : ((Number) x.getValue().p).doubleValue()).thenComparing(Map.Entry::getKey));
        int m = s.params.limit, z = e.size();
        if (m > 0 && m < z) e = s.params.direction == 2 ? e.subList(z - m, z) : e.subList(0, m);
        String prev = null;
        for (var x : e) {
            l.onChildAdded(new c0_2(x.getKey(), new i8.i_2(x.getValue())), prev);
            prev = x.getKey();
        }
    }
}
