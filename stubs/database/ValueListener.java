package database;

/** Stand-in for the realtime database: listener of a value. */
public interface ValueListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(ListenerError error);
}
