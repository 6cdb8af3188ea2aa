package f;

import core.Repository;
import i8.n_2;

/** Stand-in for the realtime database: makes priority nodes. */
public class i_2 {
    public static n_2 e(b8.i_2 path, Object priority) {
        if (priority != null && !(priority instanceof Number)) {
            throw new w7.c_2("Invalid priority: " + priority);
        }
        n_2 node = new n_2();
        node.value = Repository.num(priority);
        return node;
    }
}
