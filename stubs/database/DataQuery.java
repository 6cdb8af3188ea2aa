package database;

import core.ChildRegistration;
import core.DataPath;
import core.Repository;
import query.QueryOptions;
import query.QuerySpecification;

/** Stand-in for the realtime database: a query at a path. */
public class DataQuery {
    public Repository repo;
    public DataPath path;
    public QueryOptions params;
    public boolean orderSet;

    public DataQuery(Repository repo, DataPath path, QueryOptions params, boolean orderSet) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderSet = orderSet;
    }

    public QuerySpecification getSpec() {
        return new QuerySpecification(path, params);
    }

    public void addRegistration(ChildRegistration registration) {
        // Queued on the main looper; Firebase queues registrations on its own run-loop thread.
        Repository.post(registration);
    }
}
