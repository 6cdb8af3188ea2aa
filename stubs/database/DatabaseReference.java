/*
 * Writes run later on the shared repository.
 */
package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import core.CompletionCallback;
import core.DataPath;
import core.Node;
import core.Repository;
import core.ValueRegistration;

import query.QueryOptions;

import java.util.Map;

/** Stand-in for the realtime database: a reference to a path. */
public class DatabaseReference extends DataQuery {
    public DatabaseReference(Repository repo, DataPath path) {
        super(repo, path, new QueryOptions(), false);
    }

    public void addEventRegistration(ValueRegistration registration) {
        Repository.post(registration);
    }

    /** Sets the value of each named child, keeping its priority; the task completes once written. */
    public Task<Void> updateChildren(Map<String, Object> children) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        CompletionCallback callback = new CompletionCallback(source);
        repo.scheduleNow(() -> {
            Node node = Repository.at(path, true);
            if (node != null) {
                for (Map.Entry<String, Object> child : children.entrySet()) {
                    // A null value is stored, where the realtime database would delete that child.
                    node.children.computeIfAbsent(child.getKey(), key -> new Node()).value = child.getValue();
                }
            }
            callback.onComplete(node == null ? Repository.error() : null);
        });
        return source.getTask();
    }
}
