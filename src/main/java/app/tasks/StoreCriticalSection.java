package app.tasks;

/**
 * The uploader's first critical section: cleans up the store.
 */
public final class StoreCriticalSection implements b4.b_2.a_3<Integer> {
    public final a4.d_2 store;

    public StoreCriticalSection(a4.d_2 store) {
        this.store = store;
    }

    @Override
    public Integer a() {
        return store.a();
    }
}
