/*
 * Receives the result of an image request. On success it closes the loading dialog and passes the
 * decoded Bitmap to the activity's onDownloaded. On error it closes the dialog, prints the stack
 * trace and shows a short failure toast.
 */
package app.tasks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import dialogs.LoadingDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class DownloadListener implements Response.ErrorListener, Response.Listener {
    public final FinalImageActivity activity;

    public final LoadingDialog dialog;

    public DownloadListener(FinalImageActivity activity, LoadingDialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object obj) {
        final FinalImageActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The response is cast to Bitmap, which matches the ImageRequest that
        // FinalImageClickListener attaches this listener to.
        Bitmap bitmap = (Bitmap) obj;
        Objects.requireNonNull(activity);
        dialog.cancel();
        activity.onDownloaded(bitmap);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final FinalImageActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        dialog.cancel();
        error.printStackTrace();
        Toast.makeText(activity.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
