package query;

import core.DataPath;

/** Stand-in for the realtime database: a query's path and options. */
public class QuerySpecification {
    public final DataPath path;
    public final QueryOptions params;

    public QuerySpecification(DataPath path, QueryOptions params) {
        this.path = path;
        this.params = params;
    }
}
