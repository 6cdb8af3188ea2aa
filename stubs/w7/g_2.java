package w7;

/** Stand-in for the realtime database: the database. */
public class g_2 {
    static final g_2 INSTANCE = new g_2();
    final b8.l_2 repo = new b8.l_2();

    public static g_2 a() {
        return INSTANCE;
    }

    public e_2 b(String path) {
        e8.l_2.b(path);
        return new e_2(repo, new b8.i_2(path));
    }
}
