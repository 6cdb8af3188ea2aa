/** Stand-in for the realtime database: a database error. */
package w7;

public class b_2 extends database.ListenerError {
    public b_2(String message) {
        super(message);
    }
}
