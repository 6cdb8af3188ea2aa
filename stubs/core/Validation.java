package core;

import database.DatabaseException;

/** Stand-in for the realtime database: path validation. */
public class Validation {
    public static void validatePath(String path) {
        check(path, path);
    }

    /**
     * Only a leading ".info" is stripped here, so "/.info" paths are rejected, unlike in the
     * realtime database.
     */
    public static void validateRootPath(String path) {
        check(path, path.startsWith(".info") ? path.substring(5) : path);
    }

    static void check(String path, String checked) {
        if (!checked.matches("[^.#$\\[\\]\\x00-\\x1f\\x7f]*")) {
            throw new DatabaseException("Invalid path: " + path);
        }
    }
}
