package core;

import database.DataSnapshot;
import database.SingleValueListener;

import query.QuerySpecification;

/** Stand-in for the realtime database: a single-value registration, delivered once when run. */
public class ValueRegistration implements Runnable {
    final SingleValueListener listener;
    final QuerySpecification spec;

    public ValueRegistration(Repository repo, SingleValueListener listener, QuerySpecification spec) {
        this.listener = listener;
        this.spec = spec;
    }

    public void run() {
        // When the tree file didn't load, the listener gets onCancelled with the load error.
        if (Repository.root() == null) {
            listener.onCancelled(Repository.error());
            return;
        }
        Node node = Repository.at(spec.path, false);
        String[] keys = spec.path.keys;
        listener.onDataChange(new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1], new IndexedNode(node == null ? new Node() : node)));
    }
}
