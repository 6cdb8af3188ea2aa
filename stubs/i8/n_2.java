/** Stand-in for the realtime database: a tree node (value, priority, children by key). */
package i8;

import java.util.*;

public class n_2 {
    public Object v, p;
    public final Map<String, n_2> k = new TreeMap<>();

    public n_2 c() {
        n_2 n = new n_2();
        n.v = p;
        return n;
    }

    public Object getValue() {
        return v;
    }
}
