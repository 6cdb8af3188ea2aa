package r8;

/** Stand-in for the components library's event handler. */
public interface b_2 {
    void a(a_2 event);
}
