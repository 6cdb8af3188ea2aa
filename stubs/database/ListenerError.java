package database;

/** Stand-in for the realtime database: an error given to listeners. */
public class ListenerError extends Exception {
    public ListenerError(String message) {
        super(message);
    }
}
