package r8;

/** Stand-in for the components library's event: a payload. */
public class a_2 {
    public final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }
}
