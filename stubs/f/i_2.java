/** Stand-in for the realtime database: makes priority nodes. */
package f;

import i8.n_2;

public class i_2 {
    public static n_2 e(b8.i_2 path, Object v) {
        if (v != null && !(v instanceof Number)) throw new w7.c_2("Invalid priority: " + v);
        n_2 n = new n_2();
        n.v = core.Repository.num(v);
        return n;
    }
}
