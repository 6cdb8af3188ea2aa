package app.tasks;

import android.util.Log;

import androidx.appcompat.widget.c0_2;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * On each snapshot, writes the stored priority plus one back to databaseRef.
 */
public class PriorityListener implements w7.l_2 {
    public final w7.e_2 databaseRef;

    /**
     * The activity argument is not kept.
     */
    public PriorityListener(FinalImageActivity activity, w7.e_2 databaseRef) {
        this.databaseRef = databaseRef;
    }

    @Override
    public void b(c0_2 dataSnapshot) {
        Object oldValue=((i8.i_2) dataSnapshot.b).a.c().getValue();

        // A Long is widened to Double first; both count as a Number below.
        if(oldValue instanceof Long){
            oldValue=((Long)oldValue).doubleValue();
        }

        // A missing or non-numeric value counts as 0, so the first write is 1.
        Number priority=0;
        if(oldValue instanceof Number){
            Log.i("FinalImageActivityTAG", "onDataChange: yes it's Number");
            priority=(Number) oldValue;
            Log.i("FinalImageActivityTAG", "onDataChange: old priority: "+priority);
        }else {
            Log.i("FinalImageActivityTAG", "onDataChange: no it's not Number");
        }

        // intValue truncates, so a stored 2.7 becomes 3.
        Number newPriority=priority.intValue()+ 1;

        w7.e_2 priorityRef=databaseRef;
        i8.n_2 newValueNode = f.i_2.e(priorityRef.b, newPriority);
        b8.i_2 path = priorityRef.b;
        i8.b_2 parent = path.q();
        // A write is refused when the parent key starts with "."; the exception leaves this
        // method.
        if (!(parent == null || !parent.a.startsWith("."))) {
            throw new w7.c_2("Invalid write location: " + path.toString());
        } else {
            TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
            e8.j_2 callback = new e8.j_2(taskSource);
            e8.d_2 future = new e8.d_2<>(taskSource.getTask(), callback);
            priorityRef.a.o(new w7.d_2(priorityRef, newValueNode, future));
            // Only success is logged; a failed write goes unreported.
            taskSource.getTask().addOnSuccessListener((result) -> {
                Log.i("FinalImageActivityTAG", "onSuccess: updated priority: " + newPriority);
            });
        }
    }

    @Override
    public void a(w7.b_2 databaseError) {

    }
}
