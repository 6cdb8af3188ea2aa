package core;

import android.os.Handler;
import android.os.Looper;

import i8.n_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

/**
 * Stand-in for the realtime database: the store, one shared tree per process loaded from system
 * property database.file.
 */
public class Repository {
    static String file;
    static String loadError;
    static n_2 root;

    // null when the file can't be loaded; reloads when the property changes
    public static synchronized n_2 root() {
        String property = System.getProperty("database.file");
        if (root == null || !Objects.equals(property, file)) {
            file = property;
            root = null;
            try {
                root = node(new JSONTokener(Files.readString(Path.of(property))).nextValue());
            } catch (Exception exception) {
                loadError = "Can't load " + property + ": " + exception;
            }
        }
        return root;
    }

    public static w7.b_2 error() {
        return new w7.b_2(loadError);
    }

    static n_2 node(Object json) throws JSONException {
        n_2 node = new n_2();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (String key : (Iterable<String>) object::keys) {
                Object value = object.get(key);
                if (key.equals(".value")) {
                    node.value = num(value);
                } else if (key.equals(".priority")) {
                    node.priority = num(value);
                } else {
                    node.children.put(key, node(value));
                }
            }
        } else {
            node.value = num(json);
        }
        return node;
    }

    public static Object num(Object value) {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (!(value instanceof Number)) {
            return value;
        }
        double number = ((Number) value).doubleValue();
        return number % 1 == 0 ? (Object) ((Number) value).longValue() : number;
    }

    public static n_2 at(DataPath path, boolean make) {
        n_2 node = root();
        for (String key : path.keys) {
            if (node == null) {
                return null;
            }
            node = make ? node.children.computeIfAbsent(key, missing -> new n_2()) : node.children.get(key);
        }
        return node;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
