/*
 * Writes the bitmap as a quality-100 JPEG into a cache subfolder on a background thread. It then
 * posts CropLaunchRunnable to the UI thread with the file's URI and the requested crop size. The
 * launch happens even when nothing was written, and in that case the URI is null.
 */
package app.tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class saves a temporary bitmap and launches crop.
 */
public class TempSaveThread extends Thread {
    public final Bitmap bitmap;
    public final FinalImageActivity activity;
    public final int width;
    public final int height;

    public TempSaveThread(FinalImageActivity activity, Bitmap bitmap, int width, int height) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        Uri fileUri = null;

        Activity context = activity;
        Bitmap bitmapToSave = bitmap;

        String fileName = System.currentTimeMillis() + ".jpg";
        File tempDir = new File(context.getCacheDir() + "/MyTempFolder/");

        if (!tempDir.exists()) {
            // The result of mkdirs is not checked. If the folder is missing, opening the stream
            // below throws and the catch block handles it.
            tempDir.mkdirs();
        }

        if (bitmapToSave != null) {
            FileOutputStream out = null;
            try {
                // File drops the trailing separator, so this names the JPEG file itself, not a
                // folder.
                File file = new File(tempDir.getAbsolutePath() + "/" + fileName + "/");
                out = new FileOutputStream(file.getAbsolutePath());
                bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // Set only when nothing threw before this point, so any exception leaves fileUri
                // null.
                fileUri = Uri.fromFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed in finally so the stream is released whether or not writing
                    // succeeded.
                    if (out != null) out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        activity.runOnUiThread(new CropLaunchRunnable(this, fileUri, width, height));
    }
}
