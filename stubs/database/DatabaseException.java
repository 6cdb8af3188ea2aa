package database;

/** Stand-in for the realtime database: an invalid argument. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
