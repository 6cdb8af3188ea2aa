package b4;

/** Stand-in for Data Transport's synchronization guard: runs a critical section a_3 exclusively, or throws a_2. */
public interface b_2 {
    <T> T h(a_3<T> section);

    interface a_3<T> {
        T a();
    }
}
