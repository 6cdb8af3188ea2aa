package core;

import java.util.Arrays;

/** Stand-in for the realtime database: a path of keys. */
public class DataPath {
    public final String[] keys;

    public DataPath(String path) {
        keys = Arrays.stream(path.split("/")).filter(key -> !key.isEmpty()).toArray(String[]::new);
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    public String toString() {
        return "/" + String.join("/", keys);
    }
}
