package core;

import java.util.Arrays;

/** Stand-in for the realtime database: a path of keys. */
public class DataPath {
    public final String[] keys;

    public DataPath(String path) {
        keys = Arrays.stream(path.split("/")).filter(key -> !key.isEmpty()).toArray(String[]::new);
    }

    public DataPath child(DataPath child) {
        return new DataPath(this + "/" + child);
    }

    public ChildKey getBack() {
        return isEmpty() ? null : new ChildKey(keys[keys.length - 1]);
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    public String toString() {
        return "/" + String.join("/", keys);
    }
}
