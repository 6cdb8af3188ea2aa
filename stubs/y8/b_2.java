package y8;

/** Stand-in for the components library's provider of a value. */
public interface b_2 {
    Object get();
}
