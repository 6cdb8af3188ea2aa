/** Stand-in for the realtime database: a query with its repo (a) and path (b). */
package w7;

public class k_2 extends database.DataQuery {
    public final b8.l_2 a;
    public final b8.i_2 b;

    public k_2(b8.l_2 a, b8.i_2 b) {
        super(a, b, new query.QueryOptions(), false);
        this.a = a;
        this.b = b;
    }
}
