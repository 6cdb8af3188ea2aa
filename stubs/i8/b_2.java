/** Stand-in for the realtime database: a child key. */
package i8;

public class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
