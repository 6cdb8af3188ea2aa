package i8;

/** Stand-in for the realtime database: an indexed node. */
public class i_2 {
    public final n_2 a;

    public i_2(n_2 node) {
        this.a = node;
    }
}
