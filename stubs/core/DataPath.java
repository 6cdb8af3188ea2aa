/** Stand-in for the realtime database: a path of keys. */
package core;

import java.util.Arrays;

public class DataPath {
    public final String[] keys;

    public DataPath(String s) {
        keys = Arrays.stream(s.split("/")).filter(k -> !k.isEmpty()).toArray(String[]::new);
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    public String toString() {
        return "/" + String.join("/", keys);
    }
}
