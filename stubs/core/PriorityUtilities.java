package core;

import database.DatabaseException;

/** Stand-in for the realtime database: makes priority nodes. */
public class PriorityUtilities {
    /**
     * String priorities, which the realtime database accepts, throw here.
     */
    public static Node parsePriority(DataPath path, Object priority) {
        if (priority != null && !(priority instanceof Number)) {
            throw new DatabaseException("Invalid priority: " + priority);
        }
        Node node = new Node();
        node.value = Repository.num(priority);
        return node;
    }
}
