package utils;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the ad service: it shows no ad. */
public final class AdHelper {
    public static int mode;

    public static void show(Activity activity, Intent next, int requestCode) {
    }
}
