package core;

import database.DatabaseReference;

/** Stand-in for the realtime database: a priority write. */
public class PriorityWrite implements Runnable {
    final DatabaseReference reference;
    final Node priority;
    final WriteFuture future;

    public PriorityWrite(DatabaseReference reference, Node priority, WriteFuture future) {
        this.reference = reference;
        this.priority = priority;
        this.future = future;
    }

    /**
     * Sets the priority in the in-process tree; it fails only if its file didn't load.
     */
    public void run() {
        Node node = Repository.at(reference.path, true);
        if (node != null) {
            node.priority = priority.getValue();
        }
        future.callback.onComplete(node == null ? Repository.error() : null);
    }
}
