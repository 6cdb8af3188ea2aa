/** Stand-in for the realtime database: an error given to listeners. */
package database;

public class ListenerError extends Exception {
    public ListenerError(String message) {
        super(message);
    }
}
