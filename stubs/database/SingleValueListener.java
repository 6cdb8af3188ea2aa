package database;

/**
 * Stand-in for the realtime database: single-value wrapper, passes on one event and then drops
 * its listener.
 */
public class SingleValueListener implements ValueListener {
    ValueListener listener;

    public SingleValueListener(DatabaseReference reference, ValueListener listener) {
        this.listener = listener;
    }

    public void onDataChange(DataSnapshot snapshot) {
        ValueListener current = listener;
        listener = null;
        if (current != null) {
            current.onDataChange(snapshot);
        }
    }

    public void onCancelled(ListenerError error) {
        ValueListener current = listener;
        listener = null;
        if (current != null) {
            current.onCancelled(error);
        }
    }
}
