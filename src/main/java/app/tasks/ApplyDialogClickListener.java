/*
 * Handles a choice in an apply dialog for a bitmap shown by FinalImageActivity, and the mode given
 * at construction picks between two behaviors. Mode 0 passes the chosen index and the bitmap to
 * the activity's onOptionSelected. Any other mode sets the bitmap as the wallpaper for choice 0;
 * for any other choice it starts a TempSaveThread sized to the display.
 */
package app.tasks;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import java.util.Objects;

public final class ApplyDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final FinalImageActivity activity;

    public final Bitmap bitmap;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                FinalImageActivity activity = this.activity;
                Bitmap bitmap = this.bitmap;
                activity.onOptionSelected(which, bitmap);
                return;
            default:
                activity = this.activity;
                bitmap = this.bitmap;
                Objects.requireNonNull(activity);
                Log.i("FinalImageActivityTAG", "onClickApplyButton: " + which);
                if (which == 0) {
                    activity.setWallpaper(bitmap);
                } else {
                    // Any choice other than 0 reads the pixel size of the default display, so the
                    // background thread gets the screen width and height.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int deviceHeight = displayMetrics.heightPixels;
                    int deviceWidth = displayMetrics.widthPixels;
                    new TempSaveThread(activity, bitmap, deviceWidth, deviceHeight).start();
                }
        }
    }

    public ApplyDialogClickListener(FinalImageActivity activity, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
