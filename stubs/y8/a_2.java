package y8;

/** Stand-in for the components library's deferred value: its handler a_3 gets the provider once one is there. */
public interface a_2 {
    interface a_3 {
        void d(b_2 provider);
    }
}
