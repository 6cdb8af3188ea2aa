package b8;

/** Stand-in for the realtime database: a path. */
public class i_2 extends core.DataPath {
    public i_2(String path) {
        super(path);
    }

    public i_2 f(i_2 child) {
        return new i_2(this + "/" + child);
    }

    public i8.b_2 q() {
        return isEmpty() ? null : new i8.b_2(keys[keys.length - 1]);
    }
}
