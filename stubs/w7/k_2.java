package w7;

/** Stand-in for the realtime database: a query with its repo (a) and path (b). */
public class k_2 extends database.DataQuery {
    public final b8.l_2 a;
    public final b8.i_2 b;

    public k_2(b8.l_2 repo, b8.i_2 path) {
        super(repo, path, new query.QueryOptions(), false);
        this.a = repo;
        this.b = path;
    }
}
