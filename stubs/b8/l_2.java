package b8;

/** Stand-in for the realtime database: the repo. */
public class l_2 extends core.Repository {
    public void o(Runnable runnable) {
        post(runnable);
    }
}
