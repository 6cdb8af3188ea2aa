package core;

/** Stand-in for the realtime database: a child key. */
public class ChildKey {
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }
}
