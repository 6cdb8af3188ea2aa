/*
 * Decodes the image file at path off the UI thread, then posts the bitmap through ResultRunnable
 * kind 0, which passes it to showImage.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

public class BitmapLoadThread extends Thread {
    public final String path;
    public final FinalImageActivity activity;

    public BitmapLoadThread(FinalImageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // decodeFile returns null when the file can't be decoded, and that null is passed on
        // unchanged.
        Bitmap bitmap= BitmapFactory.decodeFile(path);

        activity.runOnUiThread(new ResultRunnable(this, bitmap));
    }
}
