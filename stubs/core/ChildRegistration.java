package core;

import database.ChildListener;
import database.DataSnapshot;

import query.QuerySpecification;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Stand-in for the realtime database: a child-event registration, delivered once when run. */
public class ChildRegistration implements Runnable {
    final ChildListener listener;
    final QuerySpecification spec;

    public ChildRegistration(Repository repo, ChildListener listener, QuerySpecification spec) {
        this.listener = listener;
        this.spec = spec;
    }

    public void run() {
        if (Repository.root() == null) {
            listener.onCancelled(Repository.error());
            return;
        }
        Node node = Repository.at(spec.path, false);
        // The realtime database orders children by the query's index, such as a child value or the
        // key, but this stub always sorts by priority and then key.
        List<Map.Entry<String, Node>> entries = new ArrayList<>((node == null ? new Node() : node).children.entrySet());
        // no priority first, then numbers ascending, then by key
        entries.sort(Comparator.<Map.Entry<String, Node>>comparingDouble(entry -> entry.getValue().priority == null
                ? Double.NEGATIVE_INFINITY : ((Number) entry.getValue().priority).doubleValue())
                .thenComparing(Map.Entry::getKey));
        int limit = spec.params.limit;
        int size = entries.size();
        if (limit > 0 && limit < size) {
            entries = spec.params.direction == 2 ? entries.subList(size - limit, size) : entries.subList(0, limit);
        }
        String previous = null;
        for (Map.Entry<String, Node> entry : entries) {
            listener.onChildAdded(new DataSnapshot(entry.getKey(), new IndexedNode(entry.getValue())), previous);
            previous = entry.getKey();
        }
    }
}
