package h7;

/** Stand-in for the components library's deferred provider: the waiting handler a, the provider b (s_2.a until one is installed). */
public class t_2 {
    public y8.a_2.a_3 a;
    public y8.b_2 b = s_2.a;

    public t_2(y8.a_2.a_3 handler) {
        this.a = handler;
    }
}
