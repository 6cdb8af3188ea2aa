package i8;

/** Stand-in for the realtime database: a child key. */
public class b_2 {
    public final String a;

    public b_2(String key) {
        this.a = key;
    }
}
