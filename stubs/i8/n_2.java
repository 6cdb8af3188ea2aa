package i8;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the realtime database: a tree node (value, priority, children by key). */
public class n_2 {
    public Object value;
    public Object priority;
    public final Map<String, n_2> children = new TreeMap<>();

    public n_2 c() {
        n_2 node = new n_2();
        node.value = priority;
        return node;
    }

    public Object getValue() {
        return value;
    }
}
