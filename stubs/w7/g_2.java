/** Stand-in for the realtime database: the database. */
package w7;

public class g_2 {
    static final g_2 I = new g_2();
    final b8.l_2 r = new b8.l_2();

    public static g_2 a() {
        return I;
    }

    public e_2 b(String path) {
        e8.l_2.b(path);
        return new e_2(r, new b8.i_2(path));
    }
}
