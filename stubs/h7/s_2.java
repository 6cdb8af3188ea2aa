package h7;

/** Stand-in for the components library's empty provider, which gives null. */
public final class s_2 {
    public static final y8.b_2 a = () -> null;
}
