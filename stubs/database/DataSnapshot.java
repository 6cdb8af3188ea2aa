package database;

import core.IndexedNode;

/** Stand-in for the realtime database: a snapshot, its key and its node. */
public class DataSnapshot {
    public final String key;
    public final IndexedNode node;

    public DataSnapshot(String key, IndexedNode node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }
}
