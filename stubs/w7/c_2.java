package w7;

/** Stand-in for the realtime database: an invalid argument. */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
