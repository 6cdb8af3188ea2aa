/** Stand-in for the realtime database: the store, one shared tree per process loaded from system property database.file. */
package core;

import android.os.*;
import i8.n_2;
import java.nio.file.*;
import java.util.*;
import org.json.*;

public class Repository {
    static String file, err;
    static n_2 root;

    // null when the file can't be loaded; reloads when the property changes
    public static synchronized n_2 root() {
        String f = System.getProperty("database.file");
        if (root == null || !Objects.equals(f, file)) {
            file = f;
            root = null;
            try {
                root = node(new JSONTokener(Files.readString(Path.of(f))).nextValue());
            } catch (Exception e) {
                err = "Can't load " + f + ": " + e;
            }
        }
        return root;
    }

    public static w7.b_2 error() {
        return new w7.b_2(err);
    }

    static n_2 node(Object o) throws JSONException {
        n_2 n = new n_2();
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            for (String k : (Iterable<String>) j::keys) {
                Object v = j.get(k);
                if (k.equals(".value")) n.v = num(v);
                else if (k.equals(".priority")) n.p = num(v);
                else n.k.put(k, node(v));
            }
        } else n.v = num(o);
        return n;
    }

    public static Object num(Object o) {
        if (o == JSONObject.NULL) return null;
        if (!(o instanceof Number)) return o;
        double d = ((Number) o).doubleValue();
        return d % 1 == 0 ? (Object) ((Number) o).longValue() : d;
    }

    public static n_2 at(DataPath p, boolean make) {
        n_2 n = root();
        for (String k : p.keys) {
            if (n == null) return null;
            n = make ? n.k.computeIfAbsent(k, x -> new n_2()) : n.k.get(k);
        }
        return n;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
