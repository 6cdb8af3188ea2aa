package w7;

/** Stand-in for the realtime database: a database error. */
public class b_2 extends database.ListenerError {
    public b_2(String message) {
        super(message);
    }
}
