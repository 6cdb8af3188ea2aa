/*
 * When a Task finishes, logs "Done" under the CategoryXTAG tag at debug level if it succeeded, or
 * "Failed" if it did not.
 */
package app.tasks;

import android.util.Log;

import com.dreamx.pubg_xyz_wallpapers.CategoryX;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TaskCompleteLogger implements OnCompleteListener<Void> {

    public TaskCompleteLogger(CategoryX activity) { }

    @Override
    public void onComplete(Task<Void> task) {
        String tag = "CategoryXTAG";
        String message = "Done";
        if(!task.isSuccessful()) {
            message = "Failed";
        }
        Log.d(tag, message);
    }
}
