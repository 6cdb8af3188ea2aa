package core;

import android.os.Handler;
import android.os.Looper;

import database.ListenerError;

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
    static Node root;

    // null when the file can't be loaded; reloads when the property changes
    public static synchronized Node root() {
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

    public static ListenerError error() {
        return new ListenerError(loadError);
    }

    static Node node(Object json) throws JSONException {
        Node node = new Node();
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

    public static Node at(DataPath path, boolean make) {
        Node node = root();
        for (String key : path.keys) {
            if (node == null) {
                return null;
            }
            node = make ? node.children.computeIfAbsent(key, missing -> new Node()) : node.children.get(key);
        }
        return node;
    }

    /**
     * Runs work on the main looper, where Firebase's repository uses its own run-loop thread.
     */
    public void scheduleNow(Runnable runnable) {
        post(runnable);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
