/*
 * Handles a downloaded Bitmap for saving, and the mode chooses between sharing and gallery saving.
 * Mode 0 closes the dialog and reuses the file path stored in preferences under key, or writes the
 * bitmap and stores its new path. It then scans the file and hands a share intent to
 * ShareScanListener for when the scan finishes. Any other mode starts a GallerySaveThread, unless
 * the stored file already exists or more than 9 saves are pending; in that case it only reports
 * the wallpaper as saved.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import dialogs.LoadingDialog;

import com.android.volley.Response;

import java.io.File;
import java.util.Objects;

public final class SaveImageListener implements Response.Listener {
    public final int mode;

    public final FinalImageActivity activity;

    public final LoadingDialog dialog;

    public final String key;

    @Override
    public final void onResponse(Object obj) {
        switch (mode) {
            case 0 : {
                final FinalImageActivity activity = this.activity;
                Dialog dialog = this.dialog;
                String key = this.key;
                Bitmap bitmap = (Bitmap) obj;
                Objects.requireNonNull(activity);
                // An exception from cancel is printed and the share still goes ahead.
                try {
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("FinalImageActivityTAG", "saveToGallery: downloaded!");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Get more Wallpapers from - https://play.google.com/store/apps/details?id=" + activity.context.getPackageName());
                // The path saved earlier for this key is reused while its file still exists, so
                // repeated shares of the same image write it only once.
                String pathOk = activity.preferences.getString(key, "");
                if (!new File(pathOk).exists()) {
                    pathOk = activity.saveBitmap(bitmap);
                    // A null path from saveBitmap stops the share with a toast, and nothing is
                    // stored under the key.
                    if (pathOk == null) {
                        Toast.makeText(activity.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    activity.preferences.edit().putString(key, pathOk).apply();
                }
                MediaScannerConnection.scanFile(
                        activity.context,
                        new String[]{pathOk},
                        null, new ShareScanListener(activity, shareIntent, 1));
            }
            break;
            default: {
                final FinalImageActivity activity = this.activity;
                Dialog dialog = this.dialog;
                String key = this.key;
                Bitmap bitmap = (Bitmap) obj;
                Objects.requireNonNull(activity);
                dialog.cancel();
                Log.i("FinalImageActivityTAG", "saveToGallery: downloaded!");
                String pathOk = activity.preferences.getString(key, "");
                // With 10 or more saves pending, for example a size of 10, the else branch runs
                // and shows the saved toast without starting a thread.
                if (!new File(pathOk).exists() && activity.pendingSaves.size() <= 9) {
                    new GallerySaveThread(activity, bitmap, key).start();
                } else {
                    Toast.makeText(activity.context, "Wallpaper saved", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public SaveImageListener(FinalImageActivity activity, LoadingDialog dialog, String key, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.key = key;
    }
}
