package b4;

/** Stand-in for Data Transport's synchronization error: the guard could not be had. */
public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
