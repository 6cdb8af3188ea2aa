package database;

/** Stand-in for the realtime database: a snapshot, its key and its node. */
public class DataSnapshot {
    public final String key;
    public final Object node;

    public DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }
}
