/** Stand-in for the realtime database: query options (limit 0 = none; direction 1 = first N, 2 = last N). */
package query;

public class QueryOptions {
    public int limit, direction;

    public boolean hasLimit() {
        return limit > 0;
    }

    public QueryOptions copy() {
        QueryOptions o = new QueryOptions();
        o.limit = limit;
        o.direction = direction;
        return o;
    }
}
