/*
 * Runs onBackPressed on the activity held by a WallpaperLoaderThread, and both modes do the same;
 * the loader posts it to the UI thread when a source list is empty.
 */
package app.tasks;

public final class BackPressRunnable implements Runnable {
    public final int mode;

    public final WallpaperLoaderThread activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.activity.onBackPressed();
                return;
            default:
                activity.activity.onBackPressed();
                return;
        }
    }

    public BackPressRunnable(WallpaperLoaderThread activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
