package e8;

/** Stand-in for the realtime database: path validation. */
public class l_2 {
    public static void a(String path) {
        c(path, path);
    }

    public static void b(String path) {
        c(path, path.startsWith(".info") ? path.substring(5) : path);
    }

    static void c(String path, String checked) {
        if (!checked.matches("[^.#$\\[\\]\\x00-\\x1f\\x7f]*")) {
            throw new w7.c_2("Invalid path: " + path);
        }
    }
}
