package query;

/**
 * Stand-in for the realtime database: query options (limit 0 = none; direction 1 = first N,
 * 2 = last N).
 */
public class QueryOptions {
    public int limit;
    public int direction;

    public boolean hasLimit() {
        return limit > 0;
    }

    public QueryOptions copy() {
        QueryOptions options = new QueryOptions();
        options.limit = limit;
        options.direction = direction;
        return options;
    }
}
