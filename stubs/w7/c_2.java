/** Stand-in for the realtime database: an invalid argument. */
package w7;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
