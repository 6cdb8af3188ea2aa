/*
 * Saves a bitmap to storage on a background thread through the activity's saveBitmap. On success,
 * it has the file scanned through ActionRunnable kind 0, stores the path in prefs, shows a toast
 * and adds fileName to savedImages. A null path shows an error toast instead, and any exception is
 * only printed.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

public class GallerySaveThread extends Thread {
    public static final int flags = 0;
    public final Bitmap bitmap;
    public final FinalImageActivity activity;
    public final String fileName;

    public GallerySaveThread(FinalImageActivity activity, Bitmap bitmap, String fileName) {
        this.activity = activity;
        this.bitmap=bitmap;
        this.fileName =fileName;
    }

    @Override
    public void run() {
        try {
            String path = activity.saveBitmap(bitmap);
            if (path != null) {
                activity.runOnUiThread(new ActionRunnable(this, path));

                // Keyed by fileName, so saving under the same name again replaces the stored path.
                activity.prefs.edit().putString(fileName,path).apply();
                Log.i("FinalImageActivityTAG", "run: Wallpaper saved");

                activity.runOnUiThread(() -> Toast.makeText(activity.context, "Wallpaper saved", Toast.LENGTH_SHORT).show());
                activity.savedImages.add(fileName);

            } else {
                activity.runOnUiThread(() -> Toast.makeText(activity.context,"Something went wrong!", Toast.LENGTH_SHORT).show());

                Log.i("FinalImageActivityTAG", "saveToGallery: Error in saving file ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
