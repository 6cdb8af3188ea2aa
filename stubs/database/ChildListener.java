package database;

import androidx.appcompat.widget.c0_2;

/** Stand-in for the realtime database: listener of child events. */
public interface ChildListener {
    void onChildAdded(c0_2 snapshot, String previousChildName);

    void onChildChanged(c0_2 snapshot, String previousChildName);

    void onChildRemoved(c0_2 snapshot);

    void onChildMoved(c0_2 snapshot, String previousChildName);

    void onCancelled(ListenerError error);
}
