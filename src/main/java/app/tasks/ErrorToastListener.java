/*
 * Error callback for an image request started from FinalImageActivity: it cancels the loading
 * dialog and shows a short failure toast. The two mode branches are identical, so every mode gives
 * the same result.
 */
package app.tasks;

import android.app.Dialog;
import android.widget.Toast;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;

import dialogs.LoadingDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class ErrorToastListener implements Response.ErrorListener {
    public final int mode;

    public final FinalImageActivity activity;

    public final LoadingDialog dialog;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 0: {
                 FinalImageActivity activity = this.activity;
                 Dialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                // The dialog is cancelled before the toast, so the loading indicator does not stay
                // up after a failed request.
                dialog.cancel();
                Toast.makeText(activity.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            break;
            default: {
                 FinalImageActivity activity = this.activity;
                 Dialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                dialog.cancel();
                Toast.makeText(activity.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ErrorToastListener(FinalImageActivity activity, LoadingDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
}
