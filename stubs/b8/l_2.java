/** Stand-in for the realtime database: the repo. */
package b8;

public class l_2 extends core.Repository {
    public void o(Runnable r) {
        post(r);
    }
}
