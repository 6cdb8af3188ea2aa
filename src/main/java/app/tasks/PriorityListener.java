/*
 * When the node's value arrives, reads its priority as a number and writes that priority plus one
 * back to the same reference. The write is scheduled on the reference's repo as a PriorityWrite. A
 * task completion source logs the new value when the write succeeds. onCancelled does nothing, so
 * a failed read leaves the priority unchanged.
 */
package app.tasks;

import android.util.Log;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

import core.ChildKey;
import core.CompletionCallback;
import core.DataPath;
import core.Node;
import core.PriorityUtilities;
import core.PriorityWrite;
import core.WriteFuture;
import database.DataSnapshot;
import database.DatabaseException;
import database.DatabaseReference;
import database.ListenerError;
import database.ValueListener;

public class PriorityListener implements ValueListener {
    public final DatabaseReference databaseRef;

    public PriorityListener(FinalImageActivity activity, DatabaseReference databaseRef) {
        this.databaseRef = databaseRef;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A Long priority becomes a double so the Number check below accepts it. A missing or
        // non-numeric priority falls back to 0.
        Object oldValue=dataSnapshot.node.node.getPriority().getValue();

        if(oldValue instanceof Long){
            oldValue=((Long)oldValue).doubleValue();
        }

        Number priority=0;
        if(oldValue instanceof Number){
            Log.i("FinalImageActivityTAG", "onDataChange: yes it's Number");
            priority=(Number) oldValue;
            Log.i("FinalImageActivityTAG", "onDataChange: old priority: "+priority);
        }else {
            Log.i("FinalImageActivityTAG", "onDataChange: no it's not Number");
        }

        // intValue truncates, so a stored 2.7 becomes 3 and a missing priority becomes 1.
        Number newPriority=priority.intValue()+ 1;

        DatabaseReference priorityRef=databaseRef;
        Node newValueNode = PriorityUtilities.parsePriority(priorityRef.path, newPriority);
        DataPath path = priorityRef.path;
        ChildKey parent = path.getBack();
        // Throws only when the last path key exists and starts with a dot; a null last key, at the
        // root, is allowed.
        if (!(parent == null || !parent.key.startsWith("."))) {
            throw new DatabaseException("Invalid write location: " + path.toString());
        } else {
            TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
            CompletionCallback callback = new CompletionCallback(taskSource);
            WriteFuture future = new WriteFuture<>(taskSource.getTask(), callback);
            priorityRef.repo.scheduleNow(new PriorityWrite(priorityRef, newValueNode, future));
            // Only success is observed; a failed write produces no log.
            taskSource.getTask().addOnSuccessListener((result) -> {
                Log.i("FinalImageActivityTAG", "onSuccess: updated priority: " + newPriority);
            });
        }
    }

    @Override
    public void onCancelled(ListenerError databaseError) {

    }
}
