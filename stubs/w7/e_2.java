/** Stand-in for the realtime database: a reference to a path. */
package w7;

public class e_2 extends k_2 {
    public e_2(b8.l_2 repo, b8.i_2 path) {
        super(repo, path);
    }

    public void a(b8.o0_2 r) {
        core.Repository.post(r);
    }

    public query.QuerySpecification b() {
        return getSpec();
    }
}
