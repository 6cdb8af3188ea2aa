/*
 * Records that the user has rated once the in-app review flow finishes, and opens the store page
 * when the review could not be launched.
 */
package app.rating;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewCompleteListener implements OnCompleteListener<Void> {
    public final RatingDialog dialog;

    public ReviewCompleteListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // mark the user as already rated
        dialog.preferences.edit().putBoolean("isAlreadyRated", true).apply();

        // The flag is saved first, so a failed launch still counts as rated.
        if (!task.isSuccessful()) {
            Log.i("RatingDialogTAG", "onComplete: failed to launch in app review!");
            RatingDialog.openStorePage(dialog.context);
        } else {
            Log.i("RatingDialogTAG", "onComplete: opened in app review!");
        }
    }
}
