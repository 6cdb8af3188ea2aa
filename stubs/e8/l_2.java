/** Stand-in for the realtime database: path validation. */
package e8;

public class l_2 {
    public static void a(String s) {
        c(s, s);
    }

    public static void b(String s) {
        c(s, s.startsWith(".info") ? s.substring(5) : s);
    }

    static void c(String s, String t) {
        if (!t.matches("[^.#$\\[\\]\\x00-\\x1f\\x7f]*")) throw new w7.c_2("Invalid path: " + s);
    }
}
