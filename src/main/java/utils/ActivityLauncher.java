package utils;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher {
    /**
     * Screens opened from the lists so far; the viewer offers an ad on every third.
     */
    public static int launchCount;

    public static void launch(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
