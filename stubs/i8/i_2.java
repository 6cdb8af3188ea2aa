/** Stand-in for the realtime database: an indexed node. */
package i8;

public class i_2 {
    public final n_2 a;

    public i_2(n_2 a) {
        this.a = a;
    }
}
