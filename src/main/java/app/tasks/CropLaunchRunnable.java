/*
 * Runs on the UI thread after TempSaveThread has written its temporary JPEG, and starts
 * CropImageActivity for that file with the requested output width and height. The source URI and
 * the options travel in a bundle nested inside the intent under the CROP_IMAGE_EXTRA keys.
 */
package app.tasks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

public final class CropLaunchRunnable implements Runnable {
    public final TempSaveThread saver;
    public final Uri uri;
    public final int width;
    public final int height;

    public CropLaunchRunnable(TempSaveThread saver, Uri uri, int width, int height) {
        this.saver = saver;
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        TempSaveThread saver = this.saver;
        // This is null when TempSaveThread could not write the file, and it is passed along as is.
        Uri uri = this.uri;
        int width = this.width;
        int height = this.height;
        CropImageOptions options = new CropImageOptions();
        options.outputRequestWidth = width;
        options.outputRequestHeight = height;
        options.Y = 3;
        options.d0 = false;
        ComponentActivity activity = saver.activity;
        options.validate();
        options.validate();
        Intent intent = new Intent();
        intent.setClass(activity, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE",  uri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS",  options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        // The crop result returns to this activity tagged with request code 203.
        activity.startActivityForResult(intent, 203);
    }
}
