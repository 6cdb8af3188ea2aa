/*
 * Shows a rate-or-later dialog backed by the Play in-app review API. Showing it starts a
 * review-flow request whose completion goes to a TaskCallback built from this dialog and the time
 * it was shown. The rate button dismisses the dialog and launches the flow with reviewInfo, and
 * ReviewCompleteListener receives the resulting task. openStorePage is a static helper that opens
 * this app's Play Store listing by its package name.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.dreamx.pubg_xyz_wallpapers.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks for a rating. Showing it requests Play's in-app review; rating launches that review, or
 * the store page when it can't start.
 */
public class RatingDialog extends Dialog {
    public final Context context;
    public boolean openedByUser = true;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public ReviewManager manager;
    public ReviewInfo reviewInfo;

    public RatingDialog(Context context) {
        super(context);
        this.context = context;
        // Both fields point to the same default preferences.
        prefs = preferences = PreferenceManager.getDefaultSharedPreferences(context);
        manager = ReviewManagerFactory.create(context);
        setContentView(R.layout.dialog_rating);
        findViewById(R.id.rate).setOnClickListener(view -> rate());
        findViewById(R.id.later).setOnClickListener(view -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        manager.requestReviewFlow().addOnCompleteListener(new TaskCallback(this, System.currentTimeMillis()));
    }

    public void rate() {
        dismiss();
        // A null reviewInfo becomes an already-failed task rather than skipping the listener, so
        // ReviewCompleteListener gets a task on either path. launchReviewFlow casts context to
        // Activity, so this dialog must be built with an Activity.
        Task<Void> review = reviewInfo == null
                ? Tasks.forException(new IllegalStateException("No review info"))
                : manager.launchReviewFlow((Activity) context, reviewInfo);
        review.addOnCompleteListener(new ReviewCompleteListener(this));
    }

    public static void openStorePage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
